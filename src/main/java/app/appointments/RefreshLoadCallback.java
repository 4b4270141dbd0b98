/*
 * Middle step of pull-to-refresh: takes the patient at selectedIndex from the returned list and
 * loads that history with a RefreshCallback. On failure it shows the error if an activity is
 * present and stops the refresh indicator itself, since no RefreshCallback will run.
 */
package app.appointments;

import com.syrolio.webservice.entities.DcaAccessiblePatient;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

public class RefreshLoadCallback implements ResponseCallback {

    public final MedicalHistoryFragment fragment;

    public RefreshLoadCallback(MedicalHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object object) {
        ArrayList<DcaAccessiblePatient> patientsList = (ArrayList<DcaAccessiblePatient>) object;
        fragment.presenter.loadMedicalHistory(patientsList.get(fragment.selectedIndex).getPatientId(),
                                              new RefreshCallback(this));
    }

    @Override
    public void onError(String errorMessage) {
        if(fragment.getActivity() != null){
            fragment.showError();
        }
        if(fragment.swipeRefreshLayout != null) {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
