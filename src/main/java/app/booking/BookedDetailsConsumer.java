/*
 * Value consumer that binds loaded appointment details into the booked-appointment screen: actions
 * into the subheader, follow-up into the overview, and uploads, together with the appointment,
 * into the uploads view.
 */
package app.booking;

import com.syrolio.activities.appointment.AppointmentDetailsBookedActivity;
import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.functional.ValueConsumer;

public final class BookedDetailsConsumer implements ValueConsumer {

    public final AppointmentDetailsBookedActivity activity;

    @Override
    public final void accept(Object it) {
        AppointmentDetailsBookedActivity activity = this.activity;
        DcaAppointmentDetails details = (DcaAppointmentDetails) it;
        activity.binder.bindActions(details, activity.subheaderView);
        activity.binder.bindFollowUp(details, activity.overviewView);
        activity.binder.bindUploads(activity.appointment, details, activity.uploadsView);
        // A new cancel listener is built on each delivery, so the cancel flow uses the details
        // just received.
        activity.subheaderView.setCancelButtonClickListener(new AppointmentCancelClickListener(activity, details));
    }

    public BookedDetailsConsumer(AppointmentDetailsBookedActivity activity) {
        this.activity = activity;
    }
}
