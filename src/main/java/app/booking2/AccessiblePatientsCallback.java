/*
 * Adapts a network-layer callback for the accessible-patients request. A non-null list is stored
 * in the repository's userCache under "accessiblePatients" before it is handed to the UI callback.
 * Errors go to that callback, and no-network failures go to the repository's errorHandler.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAccessiblePatient;

import java.util.ArrayList;

import app.ui.tags.ResponseCallback;

public class AccessiblePatientsCallback implements app.network.http.ResponseCallback {

    public final ResponseCallback callback;
    public final MedicalHistoryRepository repository;

    public AccessiblePatientsCallback(MedicalHistoryRepository repository, ResponseCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result skips both the cache write and the callback, so the caller hears nothing
        // back in that case.
        ArrayList<DcaAccessiblePatient> patients = (ArrayList<DcaAccessiblePatient>) result;
        if (patients != null) {
            repository.userCache.put("accessiblePatients", patients);

            if (callback != null)
                callback.onResponse(patients);
        }

    }

    @Override
    public void onError(String errorMessage) {
        if (callback != null)
            callback.onError(errorMessage);
    }

    @Override
    public void onNoNetworkError() {
        repository.errorHandler.onNoNetworkError();
    }
}
