package app.booking;

import com.syrolio.webservice.entities.DcaAppointmentDetails;

import app.functional.ValueConsumer;

/**
 * Binds each details result to the reschedule screen.
 */
public final class RescheduleDetailsConsumer implements ValueConsumer {

    public final AppointmentDoctorActivity activity;

    @Override
    public final void accept(Object it) {
        AppointmentDoctorActivity activity = this.activity;
        DcaAppointmentDetails details = (DcaAppointmentDetails) it;
        activity.detailsBinder.bindSummary(details, activity.summaryView);
        activity.detailsBinder.bindDetails(details, activity.detailsView);
        activity.detailsBinder.bindActions(activity.appointment, details, activity.actionsView);
        // The cancel button is rebound on every result, so the confirm step sees the latest
        // details.
        activity.summaryView.setCancelButtonClickListener(new AppointmentCancelConfirmListener(activity, details));
    }

    public RescheduleDetailsConsumer(AppointmentDoctorActivity activity) {
        this.activity = activity;
    }
}
