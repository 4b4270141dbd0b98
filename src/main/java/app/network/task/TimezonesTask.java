/*
 * Fetches timezones grouped by string key as a Map of lists through ApiTask's GET path, returning
 * null on failure.
 */
package app.network.task;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;
import com.syrolio.webservice.entities.DcaTimezone;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * Downloads a collection of timezones from server.
 */
@ApiEndpoint(url = "https://api.clinic-app.example/api/country/timezones")
public class TimezonesTask extends ApiTask<Map<String, List<DcaTimezone>>> {
    public TimezonesTask(ResponseCallback<Map<String, List<DcaTimezone>>> callback) {
        super(callback);
        // An anonymous TypeToken keeps the nested generic type, so Gson builds lists of
        // DcaTimezone rather than untyped maps.
        typeToken = new TypeToken<Map<String, List<DcaTimezone>>>() {};
    }

    @Override
    public Map<String, List<DcaTimezone>> doInBackground(Void... args) {
        checkNetwork();
        return fetchOrNull();
    }
}
