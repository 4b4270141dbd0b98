/*
 * Single observer that stores the fetched doctor list on the choose-doctor activity and redraws
 * it. The ErrorHandlingView is handed to the SingleViewObserver superclass.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentChooseDoctorActivity;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class ChooseDoctorListConsumer extends SingleViewObserver {

    public final BookAppointmentChooseDoctorActivity activity;

    @Override
    public void onValue(Object it) {
        List list = (List) it;
        BookAppointmentChooseDoctorActivity activity = this.activity;
        // The list replaces the activity's previous doctors before refreshDoctors reads them.
        activity.doctors = list;
        activity.refreshDoctors();
    }

    public ChooseDoctorListConsumer(BookAppointmentChooseDoctorActivity activity, ErrorHandlingView view) {
        super(view);
        this.activity = activity;
    }
}
