/*
 * Makes the tapped doctor the only selection: it clears every flag, sets the tapped one, refreshes
 * the adapter and reveals the done button.
 */
package app.booking;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity;

public final class ChooseDoctorItemClickListener implements AdapterView.OnItemClickListener {
    public final BookAppointmentChooseDoctorActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The loop runs to the adapter view's count, so doctorItems must hold at least that many
        // entries. Position i indexes the same list.
        for (int i2 = 0; i2 < adapterView.getCount(); i2++) {
            this.activity.doctorItems.get(i2).selected = false;
        }
        this.activity.doctorItems.get(i).selected = true;
        this.activity.doctorAdapter.notifyDataSetChanged();
        this.activity.doneButton.setVisibility(View.VISIBLE);
    }

    public ChooseDoctorItemClickListener(BookAppointmentChooseDoctorActivity bookAppointmentChooseDoctorActivity) {
        this.activity = bookAppointmentChooseDoctorActivity;
    }
}
