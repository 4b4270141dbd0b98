/*
 * Value consumer that binds loaded appointment details into the appointment doctor screen: actions
 * into the profile view, follow-up into the doctor details view, and uploads, together with the
 * appointment, into the actions view.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.functional.ValueConsumer;

public final class RescheduleDetailsConsumer implements ValueConsumer {

    public final AppointmentDoctorActivity activity;

    @Override
    public final void accept(Object it) {
        AppointmentDoctorActivity activity = this.activity;
        DcaAppointmentDetails details = (DcaAppointmentDetails) it;
        activity.doctorCardBinder.bindActions(details, activity.profileView);
        activity.doctorCardBinder.bindFollowUp(details, activity.doctorDetailsView);
        activity.doctorCardBinder.bindUploads(activity.appointment, details, activity.actionsView);
        // A fresh cancel listener is built on each delivery, so cancelling uses the details just
        // received.
        activity.profileView.setCancelButtonClickListener(new AppointmentCancelConfirmListener(activity, details));
    }

    public RescheduleDetailsConsumer(AppointmentDoctorActivity activity) {
        this.activity = activity;
    }
}
