/*
 * doOnSuccess handler from AppointmentsCacheWrapper.pastAppointments2. It puts the loaded list
 * into the owner's store under pastAppointments, the key getPastAppointments checks first.
 */
package app.provider.wrappers;

import java.util.List;

public final class PastAppointmentsConsumer implements io.reactivex.functions.Consumer {
    public final AppointmentsCacheWrapper owner;

    @Override
    public final void accept(Object obj) {
        this.owner.cache.put("pastAppointments", (List) obj);
    }

    public PastAppointmentsConsumer(AppointmentsCacheWrapper appointmentsCacheWrapper) {
        this.owner = appointmentsCacheWrapper;
    }
}
