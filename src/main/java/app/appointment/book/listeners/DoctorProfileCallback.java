/*
 * Observer for the doctor list on the booking confirmation screen. When the list arrives, it picks
 * the doctor whose id matches the appointment's doctor id. It then opens an overlay dialog with
 * that doctor, using the fragment's context and doctor service.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.Doctor;

import app.lifecycle.NavigationKt;
import app.dialog.DoctorOverlayDialog;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

public class DoctorProfileCallback extends SingleViewObserver {

    private final BookAppointmentConfirmationFragment fragment;
    private final DcaBookAppointment appointment;

    public DoctorProfileCallback(BookAppointmentConfirmationFragment fragment, ErrorHandlingView fragment1, DcaBookAppointment appointment) {
        super(fragment1);
        this.fragment = fragment;
        this.appointment = appointment;
    }

    @Override public void onValue(Object o) {
        List<Doctor> doctors = (List<Doctor>) o;
        // The lookup runs on a new ArrayList copy of the received list, not on the list itself.
        Doctor doctor = NavigationKt.findDoctorById(this.appointment.getDoctorId(), new ArrayList(doctors));
        new DoctorOverlayDialog(this.fragment.context, doctor, this.fragment.doctorService).show();
    }
}
