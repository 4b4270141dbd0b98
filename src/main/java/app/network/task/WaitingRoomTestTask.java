/*
 * Uploads a finished waiting-room test result as JSON with an authorized PUT and reports whether
 * the server answered with status 200. The result given to the constructor is kept in testResult;
 * doInBackground serializes it with GsonHelper and sends it through HttpHelper.postJson.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;
import app.patientapi.GsonHelper;
import app.patientapi.MedicalHistoryClient;
import app.patientapi.PatientApi;

public class WaitingRoomTestTask extends ApiRequestTask<Boolean> {

    public DcaWaitingRoomTestResult testResult;

    public WaitingRoomTestTask(DcaWaitingRoomTestResult finishedTest, ResponseCallback<Boolean> callback) {
        super(callback, finishedTest);
        this.testResult = finishedTest;

    }

    @Override
    public Boolean doInBackground(Void... param) {

        checkNetwork();

        boolean result = false;

        try {
            // Ensure the API singletons exist before uploading
            PatientApi.getInstance();
            MedicalHistoryClient.getInstance();

            HttpResponse response;
            // A null testResult sends nothing and yields false.
            if (testResult == null) {
                response = null;
            } else {
                try {
                    response = HttpHelper.postJson("https://api.telehealth.example/api/patient/waitingRoom",
                            GsonHelper.getInstance().toJsonObject(testResult), true, ApiConstants.putMethod);
                } catch (Exception e) {
                    // An exception from serializing or posting is rewrapped as ApiException, so
                    // the single outer catch records errorMessage; failures that postJson catches
                    // itself arrive as status 0 and also give false.
                    throw new ApiException(e.getMessage());
                }
            }
            result = response != null && response.isSuccessful();
        } catch (ApiException e) {
            errorMessage = e.getMessage();
        }

        return result;
    }
}
