/*
 * Shows the progress dialog on context, then subscribes to a refresh of bookable patients. Success
 * goes to OpenBookingConsumer and failure to PresenterErrorConsumer; both clear these disposables
 * and release the dialog.
 */
package app.booking.presenter;

import android.content.Context;

import app.booking2.BookablePatientSource;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public class BookingPresenter implements BookingLoader {
    /**
     * Must be set before load, since it is used to show the dialog and is later cast to Activity.
     */
    public Context context;
    public ProgressDialogManager preferences = ProgressDialogManager.getInstance();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void load(BookablePatientSource bookable, boolean fromStart) {
        preferences.show(context);
        disposables.add(bookable.refreshBookablePatients().subscribe(new OpenBookingConsumer(this, bookable, fromStart), new PresenterErrorConsumer(this)));
    }
}
