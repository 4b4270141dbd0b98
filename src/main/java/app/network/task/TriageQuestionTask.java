/*
 * Fetches DcaHealthConcernDetails for one health concern id sent as a query parameter, returning
 * null when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaHealthConcernDetails;
import com.google.gson.reflect.TypeToken;

/**
 * Fetches the triage questions of a health concern from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/patient/triageQuestion")
public class TriageQuestionTask extends ApiRequestTask<DcaHealthConcernDetails> {

    public TriageQuestionTask(String type, ResponseCallback<DcaHealthConcernDetails> callback) {
        super(callback);
        // E.g. id "7" gives .../triageQuestion?healthConcernId=7; a null id adds no parameter.
        appendQuery("healthConcernId", type);
        typeToken = new TypeToken<DcaHealthConcernDetails>() {};
    }

    @Override
    public DcaHealthConcernDetails doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
