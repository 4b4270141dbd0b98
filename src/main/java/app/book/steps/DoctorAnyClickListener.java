/*
 * Makes the any-gender option the only checked one, clears the doctor selection in the view, and
 * records no specific doctor with gender ANY on the appointment.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

public final class DoctorAnyClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    public DoctorAnyClickListener(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View __) {
        final DcaBookStepOneView view = this.view;
        view.genderAnyButton.setChecked(true);
        view.genderMaleButton.setChecked(false);
        view.genderFemaleButton.setChecked(false);
        view.resetDoctorSelection();

        // Id and name are cleared together so no earlier doctor stays attached; bookAppointment
        // must be non-null here.
        view.bookAppointment.setDoctorId(null);
        view.bookAppointment.setDoctorName(null);
        view.bookAppointment.setDoctorGenderSelection(DcaDoctorGender.DOCTOR_GENDER_ANY);
    }
}
