/*
 * Handles a successful bookable-patients refresh started by BookingPresenter.load. It clears all
 * presenter subscriptions and releases the progress dialog before any navigation. If a list
 * arrived, it checks the patient source: when every booking is disallowed it opens the
 * unverified-users screen tagged "openStartBookingFragment", otherwise the before-you-book screen.
 * Unlike the legacy flow, it does not finish the current activity.
 */
package app.booking.presenter;

import android.app.Activity;

import app.booking2.BookablePatientSource;
import app.lifecycle.NavigationKt;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class OpenBookingConsumer implements io.reactivex.functions.Consumer {
    public final BookingPresenter presenter;
    public final BookablePatientSource userSession;
    public final boolean fromStart;

    @Override
    public final void accept(Object t) {
        OpenBookingConsumer f = this;

        BookingPresenter bpresenter = f.presenter;
        BookablePatientSource userSes = f.userSession;
        boolean start = f.fromStart;

        List list = (List) t;
        CompositeDisposable disposables = bpresenter.disposables;
        // Disposes the subscription delivering this value along with any others, so a repeated
        // load starts from an empty set.
        disposables.clear();
        ProgressDialogManager dlg = bpresenter.preferences;
        dlg.releaseDialog();

        // A null list leaves the user on the current screen with only the dialog hidden.
        if (list != null) {
            if (userSes.allBookingsDisallowed()) {
                NavigationKt.openUnverifiedUsers((Activity) bpresenter.context, start, "openStartBookingFragment");
            } else {
                // The presenter's context must be an Activity here; fromStart is forwarded
                // unchanged.
                NavigationKt.openBeforeYouBook((Activity) bpresenter.context, start);
            }
        }
    }

    public OpenBookingConsumer(BookingPresenter presenter, BookablePatientSource userSession, boolean fromStart) {
        this.presenter = presenter;
        this.userSession = userSession;
        this.fromStart = fromStart;
    }
}
