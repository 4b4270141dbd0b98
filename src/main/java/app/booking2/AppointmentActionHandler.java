/*
 * Holds one appointment, its doctor and an action name set by prepare, then execute switches on
 * that name to show the due dialog or open past-appointment details. The handled flag is raised by
 * prepare and cleared once either branch runs with a non-null appointment.
 */
package app.booking2;

import android.content.Context;

import app.lifecycle.NavigationKt;
import app.loader.AppointmentsView;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

public class AppointmentActionHandler implements AppointmentAction {

  public DcaAppointment appointment;
  public Doctor doctor;
  /**
   * This default matches neither case in execute, so execute does nothing until prepare sets an
   * action.
   */
  public String action = "action";
  public boolean handled;

  @Override
  public void prepare(
      String action,
      DcaAppointment appointment,
      Doctor doctor) {
    this.action = action;
    this.appointment = appointment;
    this.doctor = doctor;
    handled = true;
  }

  @Override
  public boolean isHandled() {
    return handled;
  }

  @Override
  public void execute(AppointmentsView view, Context context) {
    switch (action) {
      case "actionJoin":
        if (appointment != null) {
          view.showDueDialog(appointment, doctor);
          handled = false;
        }
        break;
      case "actionView":
        if (appointment != null) {
          // Only the service types at ordinals 0, 1 and 3 open the details screen.
          int ordinal = appointment.getClinicalServiceType().ordinal();
          if (ordinal == 0 || ordinal == 1 || ordinal == 3) {
            NavigationKt.openPastAppointmentDetails(context, appointment);
          }
          // Cleared even when the service type opens no screen, so the prepared view action counts
          // as consumed.
          handled = false;
        }
        break;
    }
  }
}
