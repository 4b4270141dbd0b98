/*
 * Click handler that resets step one's doctor choice: only the female gender button stays checked,
 * the doctor selection is reset, and the booking loses its doctor id and name.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaDoctorGender;

public final class ClearDoctorSelectionListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    @Override
    public final void onClick(View clickedView) {
        DcaBookStepOneView stepView = view;
        stepView.genderFemaleButton.setChecked(true);
        stepView.genderMaleButton.setChecked(false);
        stepView.genderAnyButton.setChecked(false);
        stepView.resetDoctorSelection();
        stepView.bookAppointment.setDoctorId((String) null);
        stepView.bookAppointment.setDoctorName((String) null);
        // Keeps the booking's stored gender in step with the female button checked above.
        stepView.bookAppointment.setDoctorGenderSelection(DcaDoctorGender.DOCTOR_GENDER_FEMALE);
    }

    public ClearDoctorSelectionListener(DcaBookStepOneView view) {
        this.view = view;
    }
}
