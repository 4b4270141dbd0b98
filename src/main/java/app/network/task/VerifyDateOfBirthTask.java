/*
 * Checks a date of birth against a patient by passing both strings to verifyDateOfBirth, with the
 * date first and the id second. This is an ApiTask, so no token refresh runs.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaVerifyDateOfBirthResponse;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class VerifyDateOfBirthTask extends ApiTask<DcaVerifyDateOfBirthResponse> {

    public String dateOfBirth;
    public String patientId;

    public VerifyDateOfBirthTask(String dateOfBirth, String patientId, ResponseCallback<DcaVerifyDateOfBirthResponse> callback) {
        this.callback = callback;
        this.dateOfBirth = dateOfBirth;
        this.patientId = patientId;
    }

    @Override
    public DcaVerifyDateOfBirthResponse doInBackground(Void... voids) {
        checkNetwork();
        DcaVerifyDateOfBirthResponse response = null;
        try {
            response = PatientApi.getInstance().verifyDateOfBirth(dateOfBirth, patientId);
        } catch (ApiException e) {
            e.getLocalizedMessage();
            // The message is stored in errorMessage and the returned response stays null.
            errorMessage = e.getMessage();
        }
        return response;
    }
}
