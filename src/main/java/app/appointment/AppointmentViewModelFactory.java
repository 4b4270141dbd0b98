/*
 * A Provider that builds a new AppointmentViewModel on each get call, taking the service, mapper
 * and disposable from its three injected providers.
 */
package app.appointment;

import app.booking2.AppointmentService;
import app.appointment.details.AppointmentStatusStyle;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AppointmentViewModelFactory implements Provider {
    public final Provider<AppointmentService> appointmentManagerProvider;
    public final Provider<AppointmentStatusStyle> mapperProvider;
    public final Provider<CompositeDisposable> disposablesProvider;

    public AppointmentViewModelFactory(Provider<AppointmentService> appointmentManagerProvider,
            Provider<AppointmentStatusStyle> mapperProvider,
            Provider<CompositeDisposable> disposablesProvider) {

        this.appointmentManagerProvider = appointmentManagerProvider;
        this.mapperProvider = mapperProvider;
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        // Each call asks every provider again, so whether instances are shared depends on those
        // providers' scopes.
        AppointmentService appointmentManager = (AppointmentService) this.appointmentManagerProvider.get();
        AppointmentStatusStyle mapper = (AppointmentStatusStyle) this.mapperProvider.get();
        CompositeDisposable disposables = (CompositeDisposable) this.disposablesProvider.get();

        // A provider that returns null makes the view model's constructor throw.
        return new AppointmentViewModel(appointmentManager, mapper, disposables);
    }
}
