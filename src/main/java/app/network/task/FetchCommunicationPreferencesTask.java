/*
 * Loads the patient's communication preferences as a list. The class declares its url only through
 * the ApiEndpoint annotation and reads the reply with the inherited fetchOrNull, using the
 * typeToken set here.
 */
package app.network.task;

import com.syrolio.webservice.entities.CommunicationPreference;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/communicationPreferences"
)
public class FetchCommunicationPreferencesTask extends ApiRequestTask<ArrayList<CommunicationPreference>> {

    public FetchCommunicationPreferencesTask(ResponseCallback callback) {
        super(callback);
        // The anonymous TypeToken subclass keeps the full generic type
        // ArrayList<CommunicationPreference>, which a class literal would lose to erasure.
        typeToken = new TypeToken<ArrayList<CommunicationPreference>>() {};
    }

    @Override
    public ArrayList<CommunicationPreference> doInBackground(Void... voids) {
        checkNetwork();
        return (ArrayList<CommunicationPreference>)
                fetchOrNull();
    }
}
