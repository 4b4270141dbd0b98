/*
 * Loads the health concerns offered when booking an appointment, as a list. The url comes from the
 * annotation and the call goes through the inherited fetchOrNull.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaHealthConcern;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/appointment/healthconcerns"
)
public class FetchHealthConcernsTask extends ApiRequestTask<ArrayList<DcaHealthConcern>> {

    public FetchHealthConcernsTask(ResponseCallback callback) {
        super(callback);
        // The generic list type is captured in an anonymous TypeToken so its element type survives
        // erasure.
        typeToken = new TypeToken<ArrayList<DcaHealthConcern>>(){};
    }

    @Override
    public ArrayList<DcaHealthConcern> doInBackground(Void... voids) {
        checkNetwork();
        return (ArrayList<DcaHealthConcern>)
                fetchOrNull();
    }
}
