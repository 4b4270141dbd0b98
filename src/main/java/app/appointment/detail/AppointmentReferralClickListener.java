/*
 * Click handler that, for an appointment with an id, records the referral's index on the
 * post-appointment notes activity. It then asks for storage permission, passing a step that has
 * that activity download the specialist referral for that id and index.
 */
package app.appointment.detail;

import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentDoctorReferral;

import app.booking.ActivityBinder;
import app.booking.PostApptNotesActivity;

public final class AppointmentReferralClickListener implements View.OnClickListener {
    public final DcaAppointment appointment;
    public final ActivityHolder.Callback callback;
    public final DcaAppointmentDoctorReferral referral;

    public AppointmentReferralClickListener(DcaAppointment dcaAppointment, ActivityHolder.Callback callback, DcaAppointmentDoctorReferral dcaAppointmentDoctorReferral) {
        this.appointment = dcaAppointment;
        this.callback = callback;
        this.referral = dcaAppointmentDoctorReferral;
    }

    public final void onClick(View view) {
        DcaAppointment appointment = this.appointment;
        // A null appointment, or an appointment without an id, makes the click do nothing.
        if (appointment != null && appointment.getId() != null) {
            String id = appointment.getId();
            int index = this.referral.getIndex();
            // The callback must be an ActivityBinder, or this cast throws ClassCastException.
            PostApptNotesActivity activity = ((ActivityBinder) this.callback).activity;
            // Set before the permission request, so the activity already holds this index while
            // the request is pending; 105 is the request code passed along.
            activity.specialistReferralIndex = index;
            activity.pdfGenerator.requestStoragePermission(activity, () -> activity.downloadSpecialistReferral(id, index), id, 105);
        }
    }
}
