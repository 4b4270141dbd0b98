/*
 * Saves the patient's communication preferences. The list goes to the annotated endpoint through
 * the inherited postOrNull, after the token refresh.
 */
package app.network.task;

import com.syrolio.webservice.entities.CommunicationPreference;
import com.syrolio.webservice.entities.DcaResponseResult;

import java.util.List;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/communicationPreferences"
)
public class UpdateCommunicationPreferencesTask extends ApiRequestTask<DcaResponseResult> {

    public UpdateCommunicationPreferencesTask(List<CommunicationPreference> preferences,
                            ResponseCallback<DcaResponseResult> callback) {
        // The list is stored as the base class's extra object, and doInBackground reads it back
        // from there as the request body.
        super(callback, preferences);
    }

    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        return postOrNull(extra);
    }
}
