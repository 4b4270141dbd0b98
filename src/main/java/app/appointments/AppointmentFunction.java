/*
 * Maps an appointment id to the first DcaAppointment in the adapter's items whose id matches, by
 * combining NavigationKt.findFirst with an AppointmentIdPredicate.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaAppointment;

import app.functional.ValueMapper;
import app.lifecycle.NavigationKt;
import app.ui.adapters.AppointmentIdPredicate;
import app.ui.adapters.AppointmentListAdapter;
import app.ui.adapters.ItemListAdapter;

public final class AppointmentFunction implements ValueMapper {
    public final AppointmentListAdapter service;

    public AppointmentFunction(AppointmentListAdapter element) {
        this.service = element;
    }

   @Override
   public final Object apply(Object obj) {
      ItemListAdapter adapter = this.service;
      String appointmentId = (String) obj;
      return  (DcaAppointment)  NavigationKt.findFirst(adapter.items,new AppointmentIdPredicate(appointmentId));
    }
}
