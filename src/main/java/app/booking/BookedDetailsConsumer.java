package app.booking;

import com.syrolio.activities.appointment.AppointmentDetailsBookedActivity;
import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.functional.ValueConsumer;

/**
 * Binds each details result to the booked-appointment screen.
 */
public final class BookedDetailsConsumer implements ValueConsumer {

    public final AppointmentDetailsBookedActivity activity;

    @Override
    public final void accept(Object it) {
        AppointmentDetailsBookedActivity activity = this.activity;
        DcaAppointmentDetails details = (DcaAppointmentDetails) it;
        activity.detailsBinder.bindSummary(details, activity.summaryView);
        activity.detailsBinder.bindDetails(details, activity.detailsView);
        activity.detailsBinder.bindActions(activity.appointment, details, activity.actionsView);
        // The cancel button is rebound on every result, so cancelling uses the latest details and
        // not those from an earlier load.
        activity.summaryView.setCancelButtonClickListener(new AppointmentCancelClickListener(activity, details));
    }

    public BookedDetailsConsumer(AppointmentDetailsBookedActivity activity) {
        this.activity = activity;
    }
}
