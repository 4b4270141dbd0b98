/*
 * Routes a tap on an appointment to one of three screens. If the join helper finds the appointment
 * inside its join window, the waiting room opens. Otherwise, for types other than specialist and
 * diagnostic, a booking-status-to-action map is built and the action for the current status runs.
 * Specialist and diagnostic appointments go straight to AppointmentDetailsActivity. The
 * appointment, helper and context are fixed at construction and only read in onClick.
 */
package app.appointment.binding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.AppointmentDetailsActivity;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaAppointmentType;

import app.appointment.view.AppointmentActionDispatcher;
import app.appointment.view.OpenAppointmentAction;
import app.appointment.view.ShowAppointmentAction;
import app.appointment.view.OpenAppointmentDetailsAction;
import app.lifecycle.NavigationKt;

import java.util.EnumMap;
import java.util.Objects;

public final class AppointmentClickListener implements View.OnClickListener {
  public final DcaAppointment appointment;
  public final AppointmentJoinHelper joinHelper;
  public final Context context;

  @Override
  public final void onClick(final View view) {
    final AppointmentJoinHelper helper = joinHelper;
    final DcaAppointment clickedAppointment = appointment;
    final Context clickContext = context;
    // A null helper throws here, before any navigation or map building.
    Objects.requireNonNull(helper);
    // The join check is given the appointment's original start time string, which the helper
    // parses itself.
    if (helper.isWithinJoinWindow(clickedAppointment.getOriginalStartTime(), clickedAppointment)) {
      NavigationKt.openWaitingRoomHome(clickContext, clickedAppointment, true);
    } else if (clickedAppointment.getCurrentType() != DcaAppointmentType.APPOINTMENT_TYPE_SPECIALIST
        && clickedAppointment.getCurrentType() != DcaAppointmentType.APPOINTMENT_TYPE_DIAGNOSTIC) {
      final AppointmentActionDispatcher dispatcher = helper.actionRules;
      Objects.requireNonNull(dispatcher);
      // Maps every booking status to the action that handles it
      final EnumMap statusActions = new EnumMap<>(DcaAppointmentBookStatus.class);
      // Each of the appointment's three status lists is paired with one action object. The booking
      // status must appear in one of them, because the lookup below calls perform on the result
      // without a null check.
      dispatcher.actions.putAllKeys(clickedAppointment.getJoinableStatusList(), new OpenAppointmentAction(clickContext, clickedAppointment), statusActions);
      dispatcher.actions.putAllKeys(clickedAppointment.getUpcomingStatusList(), new OpenAppointmentDetailsAction(dispatcher, clickedAppointment, clickContext), statusActions);
      dispatcher.actions.putAllKeys(clickedAppointment.getPastStatusList(), new ShowAppointmentAction(dispatcher, clickedAppointment, clickContext), statusActions);
      ((AppointmentActionDispatcher.AppointmentAction) statusActions.get(clickedAppointment.getBookingStatus())).perform();
    } else {
      final String id = clickedAppointment.getId();
      // The type travels as its enum ordinal, so whatever reads the extra has to decode it with
      // the same enum ordering.
      final int ordinal = clickedAppointment.getCurrentType().ordinal();
      final Intent intent = new Intent(clickContext, AppointmentDetailsActivity.class);
      // These extra keys are the only data handed to the details screen.
      intent.putExtra("apptId", id);
      intent.putExtra("appointmentType", ordinal);
      clickContext.startActivity(intent);
    }
  }

  /**
   * The argument order differs from the field order: the helper comes first and the context last.
   */
  public AppointmentClickListener(final AppointmentJoinHelper appointmentJoinHelper, final DcaAppointment dcaAppointment, final Context context) {
    super();
    joinHelper = appointmentJoinHelper;
    appointment = dcaAppointment;
    this.context = context;
  }
}
