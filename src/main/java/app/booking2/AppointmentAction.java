package app.booking2;

import android.content.Context;

import app.loader.AppointmentsView;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.Doctor;

/** Prepare and perform action on selected appointment. */
public interface AppointmentAction {

  /** Keep appointment context for the selected `action`. */
  void prepare(String action, DcaAppointment appointment, Doctor doctor);

  /**
   * In AppointmentActionHandler this is true after prepare until execute acts on the appointment.
   */
  boolean isHandled();

  /** Perform action on the prepared appointment. */
  void execute(AppointmentsView view, Context context);
}
