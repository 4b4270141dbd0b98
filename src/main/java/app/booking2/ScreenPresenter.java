/*
 * Checks whether any upcoming appointments exist and hands the answer to consumers bound to a
 * given activity. subscribeToBookings maps the cached upcoming appointments to a boolean, switches
 * to the main scheduler, and routes results to BookingResultConsumer and errors to
 * ErrorActivityConsumer. The subscription joins the shared CompositeDisposable, so disposing that
 * container ends it.
 */
package app.booking2;

import android.app.Activity;

import app.lifecycle.NavigationKt;
import app.appointment.binding.NullPlaceholder;
import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public class ScreenPresenter {

    public final AppDependencies dependencies;
    public final MarkerInterface marker;
    public final NullPlaceholder placeholder;
    public final CompositeDisposable disposables;
    public final ProgressDialogManager progressDialogManager;

    public ScreenPresenter(AppDependencies dependencies,
                           MarkerInterface marker,
                           NullPlaceholder placeholder,
                           CompositeDisposable disposables,
                           ProgressDialogManager progressDialogManager) {
        this.dependencies = dependencies;
        this.marker = marker;
        this.placeholder = placeholder;
        this.disposables = disposables;
        this.progressDialogManager = progressDialogManager;
    }

    public void subscribeToBookings(Activity activity) {
        CompositeDisposable disposables = this.disposables;
        // The cast requires AppDependenciesImpl; any other AppDependencies implementation throws
        // ClassCastException here.
        AppDependenciesImpl dependencies = (AppDependenciesImpl) this.dependencies;
        // Each call adds another subscription, so calling twice attaches two consumer pairs to the
        // same stream.
        disposables.add(dependencies.appointmentsCache.getUpcomingAppointments()
                .map(NavigationKt::isNotNullOrEmptyCollection)
                .observeOn(dependencies.scheduler.getMainScheduler())
                .subscribe(new BookingResultConsumer(this, activity), new ErrorActivityConsumer(this, activity))
        );
    }
}
