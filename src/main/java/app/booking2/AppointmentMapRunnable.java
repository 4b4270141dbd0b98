/*
 * Indexes the held appointments by id into a new HashMap and stores that map in the repository's
 * cache under the held appointmentId key.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointment;

import java.util.ArrayList;
import java.util.HashMap;

public final class AppointmentMapRunnable implements Runnable {
    public final String appointmentId;
    public final ArrayList appointments;
    public final AppointmentRepositoryImpl presenter;

    public AppointmentMapRunnable(AppointmentRepositoryImpl appointmentRepositoryImpl, ArrayList arrayList, String str) {
        presenter = appointmentRepositoryImpl;
        appointments = arrayList;
        appointmentId = str;
    }

    @Override
    public final void run() {
        AppointmentRepositoryImpl repository = presenter;
        Iterable list = appointments;
        String id = appointmentId;
        HashMap map = new HashMap<>();
        // Index the appointments by their id
        for (Object item : list) {
            // Items must be DcaAppointment or the cast throws. When two items share an id, the
            // later one in list order overwrites the earlier.
            map.put(((DcaAppointment) item).getId(), item);
        }
        repository.cache.put(id, map);
    }
}
