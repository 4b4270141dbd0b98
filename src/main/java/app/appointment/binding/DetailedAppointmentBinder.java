/*
 * Adds the symptom text and the health concern name to the shared header binding, for a fuller
 * appointment view.
 */
package app.appointment.binding;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointment;

import app.booking2.AppointmentRepositoryImpl;
import app.booking2.UserRepository;
import app.appointment.details.view.AppointmentOverviewView;
import app.lifecycle.NavigationKt;
import app.patientapi.ProgressDialogManager;
import app.ui.appointment.text.SpannableTextHelper;

public class DetailedAppointmentBinder extends
        AppointmentViewBinder {

    public DetailedAppointmentBinder(AppointmentRepositoryImpl service, UserRepository userService, ProgressDialogManager progressDialogManager, Context context, SpannableTextHelper spannableTextHelper) {
        super(service, userService, progressDialogManager, context, spannableTextHelper);
    }

    @Override
    public void bindHeader(DcaAppointment appointment, AppointmentOverviewView appointmentOverviewView) {
        super.bindHeader(appointment, appointmentOverviewView);

        // The symptoms section is filled and shown only when a description is present. Otherwise
        // it is left as the base binding set it.
        if (NavigationKt.isNotNullOrEmpty(appointment.getSymptomDescription())) {
            appointmentOverviewView.setSymptomsValueTextViewAndDisplaySection(appointment.getSymptomDescription());
        }

        // When the concern is exactly "Other" and free text exists, that text replaces it. For
        // example, "Other" with "Back pain" shows "Back pain", and "Other" with empty text still
        // shows "Other". A null name is passed on as is.
        String healthConcern = appointment.getHealthConcernName();
        if (healthConcern != null &&
                healthConcern.equals("Other") &&
                NavigationKt.isNotNullOrEmpty(appointment.getHealthConcernOther())) {
            healthConcern = appointment.getHealthConcernOther();
        }
        appointmentOverviewView.setHealthConcernValueTextView(healthConcern);
    }
}
