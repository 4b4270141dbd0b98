/*
 * Updates the patient's height and weight. It PUTs the measurements given at construction to a
 * fixed absolute endpoint through the patient API's sendRequest. The inherited checkNetwork
 * refreshes the token first.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaBodyMeasurements;
import com.syrolio.webservice.entities.DcaResponseResult;

import app.patientapi.PatientApi;
import api.network.ApiConstants;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

public class UpdateBodyMeasurementsTask extends ApiRequestTask<DcaResponseResult> {

    public DcaBodyMeasurements measurements;

    public UpdateBodyMeasurementsTask(DcaBodyMeasurements measurements, ResponseCallback<DcaResponseResult> callback) {
        this.callback = callback;
        this.measurements = measurements;
    }
    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            // The body is the caller's measurements object unchanged, and the method constant is
            // PUT.
            response = PatientApi.getInstance().sendRequest(
                      "https://api.telehealth.example/api/patient/bodyMeasurement/heightAndWeight"
                    , measurements, true
                    , ApiConstants.putMethod);
        } catch (ApiException e) {
            // The message is recorded and null is returned, so the callback sees no result.
            setError(e.getMessage());
        }
        return response;
    }


}
