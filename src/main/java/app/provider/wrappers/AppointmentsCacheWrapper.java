/*
 * Adds a read-through cache for the upcoming and past appointment lists on top of the retrying
 * appointment wrapper. Each getter first asks the ReactiveStore for its key. Only when that yields
 * nothing does it subscribe to the loader, whose success handler writes the list back under the
 * same key.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaAppointment;

import app.common.util.helpers.ActivityLauncher;
import app.store.ReactiveStore;

import app.webservice.api.AppointmentApi;

import io.reactivex.Single;

import java.util.List;

public class AppointmentsCacheWrapper extends AppointmentsApiWrapper {
    public final ReactiveStore cache;

    public AppointmentsCacheWrapper(AppointmentApi appointmentApi, ReactiveStore reactiveStore) {
        super(appointmentApi);
        this.cache = reactiveStore;
    }

    // Cached list if present, otherwise loaded from the API
    @Override
    public Single<List<DcaAppointment>> getUpcomingAppointments() {
        // upcomingAppointments2() is called on every request because it is an argument, but the
        // Single it returns runs only when the store is empty.
        return this.cache.<List<DcaAppointment>>flow("upcomingAppointments").switchIfEmpty(upcomingAppointments2());
    }

    @Override
    public Single<List<DcaAppointment>> getPastAppointments() {
        return this.cache.<List<DcaAppointment>>flow("pastAppointments").switchIfEmpty(pastAppointments2());
    }

    // Loads from the API and stores the result in the cache
    public Single<List<DcaAppointment>> pastAppointments2() {
        // doOnSuccess stores the list before the subscriber receives it. A failed load stores
        // nothing, so the next call asks the API again.
        return ActivityLauncher.g(this.delegate.getPastAppointments()).doOnSuccess(new PastAppointmentsConsumer(this));
    }

    public Single<List<DcaAppointment>> upcomingAppointments2() {
        return ActivityLauncher.g(this.delegate.getUpcomingAppointments()).doOnSuccess(new UpcomingAppointmentsConsumer(this));
    }
}
