/*
 * Dialog click handler that finds the appointment in the stored list whose id matches the stored
 * id, ignoring case, and opens its past-appointment details screen. The dialog and the pressed
 * button index are not used. Nothing opens when NavigationKt.isNotNullOrEmptyCollection rejects
 * the list, when the id is null, when no entry matches, or when the match's clinical service type
 * has an ordinal above 3.
 */
package app.booking2;

import android.content.Context;
import android.content.DialogInterface;

import com.syrolio.webservice.entities.DcaAppointment;

import app.lifecycle.NavigationKt;

import java.util.Iterator;
import java.util.List;

public final class AppointmentClickListener implements DialogInterface.OnClickListener {
    public final String appointmentId;
    public final List appointments;
    public final Context context;

    public AppointmentClickListener(List list, String str, Context context2) {
        appointments = list;
        appointmentId = str;
        context = context2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = appointments;
        String id = appointmentId;
        Context context2 = context;
        if (NavigationKt.isNotNullOrEmptyCollection(list)) {
            DcaAppointment found = null;
            if (list != null && id != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    DcaAppointment appointment = (DcaAppointment) iterator.next();
                    // Entries with a null id are skipped. The loop breaks on the first match, so a
                    // later entry with the same id is never considered.
                    if (appointment.getId() != null && appointment.getId().equalsIgnoreCase(id)) {
                        found = appointment;
                        break;
                    }
                }
            }
            if (found != null) {
                // Only the first four clinical service types are opened
                int ordinal = found.getClinicalServiceType().ordinal();
                if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3) {
                    NavigationKt.openPastAppointmentDetails(context2, found);
                }
            }
        }
    }
}
