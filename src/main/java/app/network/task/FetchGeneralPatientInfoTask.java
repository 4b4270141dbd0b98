/*
 * Reads a patient's general information from the annotated profile endpoint, extended by a path
 * segment the caller supplies. It then returns the result of the inherited fetchOrNull, cast to
 * the reply type.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.google.gson.reflect.TypeToken;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/profile/patientGeneralInformation"
)
public class FetchGeneralPatientInfoTask extends ApiRequestTask<DcaGeneralPatientInfo> {

    public FetchGeneralPatientInfoTask(String path, ResponseCallback<DcaGeneralPatientInfo> callback) {
        super(callback);
        // The segment is appended in the constructor, before any request, so the endpoint actually
        // requested depends on the caller's path argument.
        appendPath(path);
        typeToken = new TypeToken<DcaGeneralPatientInfo>(){};
    }

    @Override
    public DcaGeneralPatientInfo doInBackground(Void... voids) {
        checkNetwork();
        return (DcaGeneralPatientInfo)
                fetchOrNull();
    }

}
