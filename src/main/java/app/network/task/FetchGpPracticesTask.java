/*
 * Loads the list of GP practices from the annotated endpoint. It uses the inherited fetchOrNull,
 * with the TypeToken below naming the reply type.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaNhsGpPracticesList;
import com.google.gson.reflect.TypeToken;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/gppractice"
)
public class FetchGpPracticesTask extends ApiRequestTask<DcaNhsGpPracticesList> {

    public FetchGpPracticesTask(ResponseCallback callback) {
        super(callback);
        // This is set after super(callback), before doInBackground can run.
        typeToken = new TypeToken<DcaNhsGpPracticesList>(){};
    }

    @Override
    public DcaNhsGpPracticesList doInBackground(Void... voids) {
        checkNetwork();
        return (DcaNhsGpPracticesList)
                fetchOrNull();
    }
}
