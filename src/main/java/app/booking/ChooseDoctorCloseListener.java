/*
 * Close button handler for the choose-doctor screen. It finishes the activity without setting a
 * result, so the caller gets whatever result was set earlier, which by default is cancelled.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity;

public final class ChooseDoctorCloseListener implements View.OnClickListener {
    public final BookAppointmentChooseDoctorActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ChooseDoctorCloseListener(BookAppointmentChooseDoctorActivity bookAppointmentChooseDoctorActivity) {
        this.activity = bookAppointmentChooseDoctorActivity;
    }
}
