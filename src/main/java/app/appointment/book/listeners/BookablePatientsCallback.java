/*
 * Builds the patient picker for the second booking step from the patients returned by a
 * single-value request. onValue treats a null list as empty and appends a "book for someone else"
 * entry unless the session user is a dependant. It then clones every entry and relabels the
 * logged-in user's own entry. Only while the fragment is attached does it fill the picker and
 * preselect that entry. The session API, step view and patient source are all reached through the
 * fragment field.
 */
package app.appointment.book.listeners;

import app.lifecycle.NavigationKt;
import app.util.copy.Duplicable;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import com.syrolio.fragments.appointment.book.BookAppointmentStepTwoFragment;
import com.syrolio.views.book.DcaBookStepTwoView;
import com.syrolio.webservice.entities.DcaBookablePatient;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookablePatientsCallback extends SingleViewObserver<List<DcaBookablePatient>> {

    public final BookAppointmentStepTwoFragment fragment;

    public BookablePatientsCallback(BookAppointmentStepTwoFragment fragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = fragment;
    }

    @Override
    public void onValue(List<DcaBookablePatient> patients) {
        List<DcaBookablePatient> patientList = patients == null ? Collections.<DcaBookablePatient>emptyList() : patients;
        ArrayList<DcaBookablePatient> allPatients = new ArrayList<>(patientList);
        // Dependants get no extra entry, so their picker holds only the returned patients.
        if (!fragment.patientSessionApi.isDependant()) {
            // The added entry carries only a display name, taken from a string resource.
            DcaBookablePatient someoneElse = new DcaBookablePatient();
            someoneElse.setPatientName(fragment.getString(R.string.activity_book_appt_step_2_book_for_someone_else));
            allPatients.add(someoneElse);
        }

        // work on copies so the received entities stay untouched
        ArrayList clonedPatients = new ArrayList<>(allPatients.size());
        for (Duplicable entity : allPatients) {
            clonedPatients.add(entity.publicClone());
        }

        // label the entry of the logged-in user as "myself"
        DcaUser user = fragment.patientSessionApi.getUser();
        // Only the first entry whose patient id matches the user's id is renamed, because the loop
        // stops there; with no session user every name stays as received.
        if (user != null) {
            for (Object item : clonedPatients) {
                DcaBookablePatient patient = (DcaBookablePatient) item;
                if (NavigationKt.isNonNullAndEquals(patient.getPatientId(), user.getId())) {
                    patient.setPatientName(fragment.context.getString(R.string.book_appt_step_two_myself_label));
                    break;
                }
            }
        }

        ArrayList pickerValues = new ArrayList<>(clonedPatients);
        if (fragment.isAdded()) {
            fragment.stepTwoView.setForPickerValues(pickerValues);
            DcaUser currentUser = fragment.patientSessionApi.getUser();
            // The entry is found again by its display label, so the index is -1 when no entry
            // matched the user's id above, and then nothing is preselected.
            int myselfIndex = fragment.bookablePatientSource.indexOfPatientName(pickerValues, fragment.context.getString(R.string.book_appt_step_two_myself_label));
            if (currentUser != null) {
                // Each name part is trimmed and the two are joined by a single space before being
                // reported as the selected patient.
                String userName = currentUser.getFirstName().trim() + " " + currentUser.getSurname().trim();
                DcaBookStepTwoView stepTwoView = fragment.stepTwoView;
                if (myselfIndex != -1 && userName != null) {
                    // Preselects the entry, reports the user's name as the selected patient, and
                    // then enables section 2.
                    stepTwoView.forPicker.setPreselectedValue(myselfIndex);
                    ((BookAppointmentStepTwoFragment) stepTwoView.listener).onPatientSelected(userName);
                    stepTwoView.setSectionEnabled(true, 2);
                }
            }
        }
    }

}
