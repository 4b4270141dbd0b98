/*
 * Observer that writes the loaded doctor's profile name into a text view. Error handling is left
 * to the SingleViewObserver base, which is built with the given error-handling view.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.Doctor;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class DoctorNameCallback extends SingleViewObserver {

    private final TextView doctorNameView;

    public DoctorNameCallback(BookAppointmentConfirmationFragment fragment, ErrorHandlingView fragment1, TextView doctorNameView) {
        super(fragment1);
        this.doctorNameView = doctorNameView;
    }

    @Override public void onValue(Object object) {
        Doctor doctor = (Doctor) object;
        // A null doctor clears the field to an empty string.
        this.doctorNameView.setText(doctor != null ? doctor.getProfileName() : "");
    }
}
