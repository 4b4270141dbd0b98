/*
 * Starts the details screen that matches the appointment's clinical service type, passing the
 * appointment as the "appt" extra.
 */
package app.appointment.view;

import android.content.Context;
import android.content.Intent;

import com.syrolio.activities.appointment.AppointmentDetailsBookedActivity;
import com.syrolio.activities.appointment.BookedHealthReviewDetailsActivity_;
import com.syrolio.webservice.entities.DcaAppointment;

public final class OpenAppointmentDetailsAction implements AppointmentActionDispatcher.AppointmentAction {
    public final AppointmentActionDispatcher dispatcher;
    public final DcaAppointment appointment;
    public final Context context;

    public OpenAppointmentDetailsAction(AppointmentActionDispatcher dispatcher, DcaAppointment appointment, Context context) {
        this.dispatcher = dispatcher;
        this.appointment = appointment;
        this.context = context;
    }

    @Override
    public final void perform() {
        // Service type 1 has its own details screen; types 0, 2 and 3 share the booked details screen.
        int ordinal = appointment.getClinicalServiceType().ordinal();
        // Routing rests on the enum's ordinal, so reordering the service-type constants changes
        // which screen opens. Example: ordinal 1 opens BookedHealthReviewDetailsActivity_ and
        // returns; ordinal 2 falls through to AppointmentDetailsBookedActivity.
        if (ordinal != 0) {
            if (ordinal == 1) {
                Intent intent = new Intent(context, BookedHealthReviewDetailsActivity_.class);
                intent.putExtra("appt", appointment);
                context.startActivity(intent);
                return;
            }
            // Ordinals of 4 and above return here and start nothing.
            if (ordinal != 2 && ordinal != 3) {
                return;
            }
        }
        Intent intent = new Intent(context, AppointmentDetailsBookedActivity.class);
        intent.putExtra("appt", appointment);
        context.startActivity(intent);
    }
}
