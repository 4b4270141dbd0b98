/*
 * First step of a reload after an activity result: receives the patient list, takes the patient at
 * selectedIndex and requests that history through loadMedicalHistory, with the fragment's
 * historyCallback receiving it. Errors show the fragment's error only while it still has an
 * activity; the list must hold an entry at selectedIndex.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaAccessiblePatient;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class LoadHistoryCallback implements ResponseCallback {

    public final MedicalHistoryFragment fragment;

    public LoadHistoryCallback(MedicalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        ArrayList<DcaAccessiblePatient> patientsList = (ArrayList<DcaAccessiblePatient>) object;
        fragment.presenter.loadMedicalHistory(patientsList.get(fragment.selectedIndex)
                                                          .getPatientId(),
                                              fragment.historyCallback);
    }

    @Override
    public void onError(String errorMessage) {
        if(fragment.getActivity() != null){
            fragment.showError();
        }
    }
}
