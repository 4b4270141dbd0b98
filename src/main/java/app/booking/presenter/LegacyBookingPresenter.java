/*
 * Follows the same loading steps as BookingPresenter, except that a successful refresh goes to
 * BookHealthReviewConsumer and a failure to LegacyErrorConsumer. Both consumers reach back into
 * this presenter's disposables, preferences and context.
 */
package app.booking.presenter;

import android.content.Context;

import app.booking2.BookablePatientSource;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public class LegacyBookingPresenter implements BookingLoader {
    public Context context;
    public ProgressDialogManager preferences = ProgressDialogManager.getInstance();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void load(BookablePatientSource userSession, boolean fromStart) {
        preferences.show(context);
        BookHealthReviewConsumer consumer = new BookHealthReviewConsumer(this, userSession, fromStart);
        LegacyErrorConsumer failureConsumer = new LegacyErrorConsumer(this);
        // The subscription is kept here so whichever consumer fires can dispose it through
        // clear().
        disposables.add(userSession.refreshBookablePatients().subscribe(consumer, failureConsumer));
    }
}
