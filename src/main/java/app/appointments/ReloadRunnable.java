/*
 * Periodic reload. Each run fetches appointments data without banner data, hands it to a
 * SecondaryReloadSubscriber, and then posts the fragment's refreshRunnable on its refreshHandler
 * again after 60 seconds.
 */
package app.appointments;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.appointment.details.AppointmentsDataProvider;
import app.appointment.details.AppointmentsSource;

public final class ReloadRunnable implements Runnable {
    public final AppointmentsFragment fragment;

    public ReloadRunnable(AppointmentsFragment element) {
        this.fragment = element;
    }

    @Override
    public final void run() {
        AppointmentsFragment target = fragment;
        try {
            CompositeDisposable disposables = target.disposables;
            // Only upcoming and past lists come back from this fetch, so banners are not touched
            // by the timed reload.
            Single<AppointmentsSource.AppointmentsData> single = ((AppointmentsDataProvider) target.appointmentRepository).fetchAppointmentsData();
            SecondaryReloadSubscriber subscriber = new SecondaryReloadSubscriber(target, target);
            single.subscribe(subscriber);
            // The subscriber is tracked in the fragment's disposables so it can be disposed with
            // them.
            disposables.add(subscriber);
        } finally {
            // Schedule the next reload in a minute, even if this one failed.
            target.refreshHandler.postDelayed(target.refreshRunnable, 60000L);
        }
    }
}
