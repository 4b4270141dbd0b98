/*
 * Debounced click handler that starts an appointment's consultation. A video appointment shows the
 * activity's loader and then opens the consultation screen. Any other appointment opens the
 * waiting room home with false as its last argument.
 */
package app.booking2;

import android.view.View;

import app.appointment.binding.DebouncedClickListener;
import app.lifecycle.NavigationKt;

import com.syrolio.base.BaseActivity;
import com.syrolio.webservice.entities.DcaAppointment;

/** Start the appointment's consultation when this view is clicked. */
public final class AppointmentJoinClickListener extends DebouncedClickListener {

    public final DcaAppointment $appointment;
    public final BaseActivity $activity;

    public AppointmentJoinClickListener(
            long intervalMillis,
            DcaAppointment appointment,
            BaseActivity activity) {
        super(intervalMillis);
        this.$appointment = appointment;
        this.$activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if ($appointment.isCurrentTypeVideo()) {
            $activity.showLoader();
            NavigationKt.openConsultation($activity, $appointment);
        } else {
            NavigationKt.openWaitingRoomHome($activity, $appointment, false);
        }
        // Runs in both branches, so the view stays disabled until something enables it again.
        v.setEnabled(false);
    }
}
