/*
 * Done-button handler on the choose-doctor screen that returns the first selected doctor's index
 * and a copy of the doctor list to the caller.
 */
package app.booking;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity;

import java.util.ArrayList;

public final class ChooseDoctorDoneListener implements View.OnClickListener {
    public final BookAppointmentChooseDoctorActivity activity;

    public ChooseDoctorDoneListener(BookAppointmentChooseDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // -1 means nothing is selected; in that case the click does nothing and the screen stays
        // open.
        int checkedDoctor = -1;


        if (this.activity.doctorItems != null) {
            for (int i = 0; i < this.activity.doctorItems.size(); i++) {
                if (this.activity.doctorItems.get(i).selected) {
                    // Stops at the first selected item, so if several are marked the lowest index
                    // wins; for example, selections at 2 and 4 return 2.
                    checkedDoctor = i;

                    break;
                }
            }
        }


        if (checkedDoctor != -1) {
            Intent result = new Intent();
            result.putExtra("doctorIndex", checkedDoctor);
            result.putExtra("doctors", new ArrayList<>(this.activity.doctors));
            this.activity.setResult(-1, result);
            this.activity.finish();
        }
    }
}
