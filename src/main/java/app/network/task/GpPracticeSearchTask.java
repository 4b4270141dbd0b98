/*
 * Fetches a DcaPrivateGpPracticesList for a search term placed in the URL path, returning null
 * when the fetch fails.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaPrivateGpPracticesList;
import com.google.gson.reflect.TypeToken;

@ApiEndpoint(url = "https://api.clinic-app.example/api/gppractice/search/")
public class GpPracticeSearchTask extends ApiRequestTask<DcaPrivateGpPracticesList> {

    public GpPracticeSearchTask(ResponseCallback<DcaPrivateGpPracticesList> callback, String search) {
        super(callback);
        // The term is encoded as one segment, e.g. "St Mary" gives .../search/St%20Mary.
        appendPath(search);
        typeToken = new TypeToken<DcaPrivateGpPracticesList>(){};
    }

    @Override
    public DcaPrivateGpPracticesList doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
