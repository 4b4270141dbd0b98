/*
 * Binds an appointment header through the shared base binder, then hides the overview's rows, so
 * the view shows less than the detailed binder does.
 */
package app.appointment.binding;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointment;

import app.booking2.AppointmentRepositoryImpl;
import app.booking2.UserRepository;
import app.appointment.details.view.AppointmentOverviewView;
import app.patientapi.ProgressDialogManager;
import app.ui.appointment.text.SpannableTextHelper;

public class BasicAppointmentBinder extends AppointmentViewBinder {

    public BasicAppointmentBinder(AppointmentRepositoryImpl service, UserRepository userService, ProgressDialogManager progressDialogManager, Context context, SpannableTextHelper spannableTextHelper) {
        super(service, userService, progressDialogManager, context, spannableTextHelper);
    }

    @Override
    public void bindHeader(DcaAppointment appointment, AppointmentOverviewView appointmentOverviewView) {
        // The shared header binding runs first and hideRows comes last, so the result is the base
        // header with those rows hidden.
        super.bindHeader(appointment, appointmentOverviewView);
        appointmentOverviewView.hideRows();
    }
}
