/*
 * Opens the past-feedback screen for the current appointment, passing its original start time and
 * its id.
 */
package app.booking;

import android.content.Intent;

import com.syrolio.activities.appointment.AppointmentPastFeedbackActivity_;

import app.messaging.ActionListener;

public final class PastFeedbackAction implements ActionListener {
    public final PostApptNotesActivity presenter;

    public PastFeedbackAction(PostApptNotesActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAction() {
        // The appointment itself must be non-null here, because only its id is checked; when the
        // id is null, nothing opens.
        if (this.presenter.appointment.getId() != null) {
            String pastAppointmentDate = this.presenter.appointment.getOriginalStartTime();
            String pastAppointmentId = this.presenter.appointment.getId();

            Intent intent = new Intent(this.presenter, AppointmentPastFeedbackActivity_.class);
            intent.putExtra("pastAppointmentDate", pastAppointmentDate);
            // The same id is sent under both the "appt" and the "apptId" extras.
            intent.putExtra("appt", pastAppointmentId);
            intent.putExtra("apptId", pastAppointmentId);

            this.presenter.startActivity(intent);
        }
    }
}
