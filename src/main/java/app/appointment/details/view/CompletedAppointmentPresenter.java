/*
 * Adapts DetailedAppointmentBinder for completed appointments by overriding some of its binding
 * steps. Header and subheader binding run the base behaviour first and then hide parts of the
 * views. The location footer and uploads steps are overridden with empty bodies, so nothing is
 * bound for them. The booking title is the completed title only for statuses that isCompleteStatus
 * accepts.
 */
package app.appointment.details.view;

import android.content.Context;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentBookStatus;
import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.perkbox.medical.R;

import app.appointment.binding.DetailedAppointmentBinder;
import app.ui.appointment.text.SpannableTextHelper;
import app.booking2.AppointmentRepositoryImpl;
import app.booking2.DoctorService;
import app.booking2.UserRepository;
import app.patientapi.ProgressDialogManager;

public class CompletedAppointmentPresenter extends DetailedAppointmentBinder {
    public CompletedAppointmentPresenter(AppointmentRepositoryImpl appointmentRepositoryImpl, UserRepository userRepository, ProgressDialogManager progressDialogManager, DoctorService doctorService, Context context, SpannableTextHelper spannableTextHelper) {
        super(appointmentRepositoryImpl, userRepository, progressDialogManager, context, spannableTextHelper);
    }

    // Booking statuses at ordinals 4 to 6 count as completed
    public final boolean isCompleteStatus(DcaAppointmentBookStatus dcaAppointmentBookStatus) {
        int ordinal = dcaAppointmentBookStatus.ordinal();
        // For example, a status at ordinal 5 returns true, while ordinals 0 to 3 or 7 and above
        // return false.
        return ordinal == 4 || ordinal == 5 || ordinal == 6;
    }

    @Override // app.appointment.binding.DetailedAppointmentBinder
    public void bindHeader(DcaAppointment dcaAppointment, AppointmentOverviewView appointmentOverviewView) {
        // The base binding runs first, so the visibility changes below are applied after it in
        // this call.
        super.bindHeader(dcaAppointment, appointmentOverviewView);
        if (dcaAppointment.getClinicalServiceType() == DcaClinicalServiceType.HEALTH_REVIEW) {
            // Health reviews lose the health concern, location, follow-up and note rows.
            appointmentOverviewView.hideRows();
        }
        // Hidden for every appointment, whatever its type or status.
        appointmentOverviewView.hideNoteLabel();
        if (isCompleteStatus(dcaAppointment.getBookingStatus())) {
            // Only ever made visible here. For other statuses the icon keeps whatever visibility
            // it already had.
            appointmentOverviewView.iconView.setVisibility(0);
        }
    }

    /**
     * Overridden with an empty body, so no location footer is bound for completed appointments.
     */
    @Override // app.appointment.binding.DetailedAppointmentBinder
    public void bindLocationFooter(DcaAppointment dcaAppointment, AppointmentOverviewView appointmentOverviewView, SpannableTextHelper spannableTextHelper) {
    }

    @Override // app.appointment.binding.DetailedAppointmentBinder
    public void bindSubheader(DcaAppointment dcaAppointment, String str, AppointmentSubheaderView appointmentSubheaderView) {
        super.bindSubheader(dcaAppointment, str, appointmentSubheaderView);
        // Runs after the base subheader binding, so the divider ends up hidden.
        appointmentSubheaderView.hideDivider();
    }

    /**
     * Overridden with an empty body, so the upload view receives nothing from this presenter.
     */
    @Override // app.appointment.binding.DetailedAppointmentBinder
    public void bindUploads(DcaAppointment dcaAppointment, DcaAppointmentDetails dcaAppointmentDetails, UploadFileView uploadFileView) {
    }

    @Override // app.appointment.binding.DetailedAppointmentBinder
    public String getBookingTitle(DcaAppointment dcaAppointment) {
        // Returns an empty string, not null, for statuses outside the completed set.
        return isCompleteStatus(dcaAppointment.getBookingStatus()) ? this.context.getResources().getString(R.string.appt_complete_title) : "";
    }
}
