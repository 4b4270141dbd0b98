/*
 * Builds the unverified patients list from the bookable patients result. A patient who may book
 * only makes the load button visible. Every other patient gets an inflated row showing their name
 * and reference number, and the row uses the activity's shared patient click listener.
 */
package app.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrolio.webservice.entities.DcaBookablePatient;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class BookablePatientsObserver extends SingleViewObserver {
    public final UnverifiedPatientsActivity activity;

    public BookablePatientsObserver(UnverifiedPatientsActivity activity, ErrorHandlingView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onValue(Object value) {
        List<DcaBookablePatient> patients = (List<DcaBookablePatient>) value;
        LinearLayout layout = activity.findViewById(R.id.unverified_patients_layout);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // An empty list adds no rows and leaves the load button as it was.
        for (DcaBookablePatient patient : patients) {
            if (patient.getIsBookingAllowed()) {
                activity.loadButton.setVisibility(View.VISIBLE);
            } else {
                View view = inflater.inflate(
                        R.layout.unverified_user_item,
                        (ViewGroup) activity.findViewById(R.id.unverified_user_layout)
                );
                // indexOf returns the first equal entry, so for distinct patients the id is the
                // list position; for example, the third patient gets id 2.
                view.setId(patients.indexOf(patient));
                layout.addView(view);
                TextView patientNametxtView = view.findViewById(R.id.patient_name_text_view);
                TextView patientNotxtView = view.findViewById(R.id.patient_no_text_view);
                String patientName = "";
                // For a patient holding a role in the booking model, the name is followed by a
                // space and the localized "you" string.
                if (activity.bookingModel.hasRole(patient.getPatientId())) {
                    patientName = String.format("%s %s", patient.getPatientName(),
                            activity.getResources().getString(R.string.activity_unverified_users_you));
                } else {
                    patientName = patient.getPatientName();
                }
                // Reads as the localized patient number label, a space, then the reference number.
                String patientNo = String.format("%s %s",
                        activity.getResources().getString(R.string.activity_unverified_users_patient_no),
                        patient.getReferenceNumber());
                patientNametxtView.setText(patientName);
                patientNotxtView.setText(patientNo);
                view.setOnClickListener(activity.patientClickListener);
            }
        }
    }
}
