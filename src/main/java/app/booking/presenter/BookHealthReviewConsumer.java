/*
 * Handles a successful bookable-patients refresh started by LegacyBookingPresenter.load. It first
 * clears every presenter subscription and releases the progress dialog. Then, if a list arrived,
 * it checks the same patient source. When all bookings are disallowed it routes to the
 * unverified-users screen tagged "bookHealthReview"; otherwise it opens the health review booking
 * screen and finishes the current activity.
 */
package app.booking.presenter;

import android.app.Activity;
import android.content.Intent;

import com.syrolio.activities.appointment.BookHealthReviewActivity_;
import com.perkbox.medical.R;

import app.booking2.BookablePatientSource;
import app.lifecycle.NavigationKt;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class BookHealthReviewConsumer implements io.reactivex.functions.Consumer {
    public final LegacyBookingPresenter presenter;
    public final BookablePatientSource userSession;
    public final boolean fromStart;

    @Override
    public final void accept(Object t) {
        BookHealthReviewConsumer f = this;

        LegacyBookingPresenter bpresenter = f.presenter;
        BookablePatientSource userSes = f.userSession;
        boolean start = f.fromStart;

        List list = (List) t;
        CompositeDisposable disposables = bpresenter.disposables;
        // clear() disposes every subscription the presenter holds, including the one delivering
        // this list, so nothing from the earlier load stays attached.
        disposables.clear();
        ProgressDialogManager dlg = bpresenter.preferences;
        dlg.releaseDialog();

        // A null list only hides the dialog and does not navigate.
        if (list != null) {
            if (userSes.allBookingsDisallowed()) {
                NavigationKt.openUnverifiedUsers((Activity) bpresenter.context, start, "bookHealthReview");
            } else {
                // The presenter's context must be an Activity, or each of these casts throws
                // ClassCastException.
                Activity act = (Activity) bpresenter.context;
                Activity context = (Activity) bpresenter.context;
                Intent intent = new Intent(context, BookHealthReviewActivity_.class);
                act.startActivity(intent);
                Activity act2 = (Activity) bpresenter.context;
                // Calling this right after startActivity makes the new screen slide up while the
                // current one fades out.
                act2.overridePendingTransition(R.anim.slide_up, R.anim.splash_fade_out);
                Activity act3 = (Activity) bpresenter.context;
                // Finishing removes this activity, so pressing back does not return to it.
                act3.finish();
            }
        }
    }

    public BookHealthReviewConsumer(LegacyBookingPresenter bookingpresenter, BookablePatientSource userSession, boolean fromStart) {
        this.presenter = bookingpresenter;
        this.userSession = userSession;
        this.fromStart = fromStart;
    }
}
