/*
 * Asks the patient API to send an activation code, using the reminder object passed in at
 * construction. The task returns the server's result, or null when the call throws.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaActivationCodeReminder;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.PatientApi;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class ActivationCodeReminderTask extends ApiTask<DcaResponseResult> {

    public DcaActivationCodeReminder reminder;

    public ActivationCodeReminderTask(DcaActivationCodeReminder reminder, ResponseCallback<DcaResponseResult> callback) {
        this.callback = callback;
        this.reminder = reminder;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        // This class extends ApiTask directly, so checkNetwork here is the base check, without the
        // token refresh that ApiRequestTask adds.
        checkNetwork();
        DcaResponseResult response = null;
        try {
            response = PatientApi.getInstance().sendActivationCode(reminder);
        } catch (ApiException e) {
            e.getLocalizedMessage();
            // The message is kept in errorMessage and the returned response stays null.
            errorMessage = e.getMessage();
        }
        return response;
    }


}
