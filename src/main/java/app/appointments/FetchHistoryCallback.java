/*
 * First step of the initial medical history load: receives the patient list from
 * presenter.loadPatients, takes the patient at the fragment's selectedIndex and requests that
 * patient's history through loadPatientHistory, which then arrives at the fragment's
 * historyCallback.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaAccessiblePatient;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class FetchHistoryCallback implements ResponseCallback{
    public final MedicalHistoryFragment fragment;

    public FetchHistoryCallback(MedicalHistoryFragment fragment){this.fragment = fragment;}

    @Override
    public void onResponse(Object object){
        // Assumes the list has an entry at selectedIndex; a shorter list makes get throw.
        ArrayList<DcaAccessiblePatient> patientsList = (ArrayList<DcaAccessiblePatient>) object;
        fragment.presenter.loadPatientHistory(
                patientsList.get(fragment.selectedIndex).getPatientId(), fragment.historyCallback);
    }

    @Override
    public void onError(String errorMessage){
        if(fragment.getActivity() != null){
            fragment.showError();
        }
    }
}
