/*
 * Reloads the full appointments data whenever an action message arrives; the message text itself
 * is never read. The result goes to a RefreshSubscriber, and RefreshAction hides the loader once
 * the request ends.
 */
package app.appointments;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.appointment.details.AppointmentsDataProvider;
import app.appointment.details.AppointmentsSource;
import app.messaging.ActionMessageListener;

public final class AppointmentsActionListener implements ActionMessageListener {
    public final AppointmentsFragment fragment;

    public AppointmentsActionListener(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void onActionMsgReceived(String message) {
        AppointmentsFragment target = fragment;
        // Skips the reload when the fragment has no context or is not added, because the
        // subscriber writes straight into its views.
        if (target.context != null && target.isAdded()) {
            CompositeDisposable disposables = target.disposables;
            // doFinally runs RefreshAction after success, error or disposal alike.
            Single<AppointmentsSource.FullData> single = ((AppointmentsDataProvider) target.appointmentRepository).fetchFullData().doFinally(new RefreshAction(target));
            RefreshSubscriber subscriber = new RefreshSubscriber(target, target);
            single.subscribe(subscriber);
            // Adding the subscriber to the fragment's disposables lets it be disposed along with
            // the fragment's other subscriptions.
            disposables.add(subscriber);
        }
    }
}
