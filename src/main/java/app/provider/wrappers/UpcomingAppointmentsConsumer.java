/*
 * doOnSuccess handler for AppointmentsCacheWrapper.upcomingAppointments2. It stores the list under
 * upcomingAppointments, the key getUpcomingAppointments reads before falling back to the API.
 */
package app.provider.wrappers;

import java.util.List;

public final class UpcomingAppointmentsConsumer implements io.reactivex.functions.Consumer {
    public final AppointmentsCacheWrapper owner;

    @Override
    public final void accept(Object obj) {
        this.owner.cache.put("upcomingAppointments", (List) obj);
    }

    public UpcomingAppointmentsConsumer(AppointmentsCacheWrapper owner) {
        this.owner = owner;
    }
}
