/*
 * Fetches DcaUpdatedTermsAndConditions from a fixed URL through HttpHelper.get rather than the
 * annotation mechanism, and parses it with GsonHelper by class. fetchTerms does the request, and
 * doInBackground turns its ApiException into setError.
 */
package app.network.task;

import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;
import app.patientapi.GsonHelper;
import app.patientapi.MedicalHistoryClient;
import com.syrolio.webservice.entities.DcaUpdatedTermsAndConditions;
import net.quavotia.ApiException;

/**
 * fetches patient term and conditions data from server.
 */

public class UpdatedTermsTask extends ApiRequestTask<DcaUpdatedTermsAndConditions> {

    /**
     * Instantiates a new {@link UpdatedTermsTask}, which call {@link ResponseCallback#onSuccess}
     * method of given {@code callback} and pass returned {@link DcaUpdatedTermsAndConditions}.
     */

    public UpdatedTermsTask(ResponseCallback callback) {
        // Only the callback is set; no URL or type token is needed, since fetchTerms uses its own
        // URL and class.
        this.callback = callback;
    }

    @Override
    public DcaUpdatedTermsAndConditions doInBackground(Void... arg0) {
        checkNetwork();
        DcaUpdatedTermsAndConditions data = null;
        try {
            data = fetchTerms();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return data;
    }

    public DcaUpdatedTermsAndConditions fetchTerms() throws ApiException {
        HttpResponse resp;
        MedicalHistoryClient medicalHistoryClient = MedicalHistoryClient.getInstance();
        DcaUpdatedTermsAndConditions term = null;

        try {
            // Any exception from the request, checked or not, is rewrapped as ApiException for
            // doInBackground to record.
            resp = HttpHelper.get("https://api.clinic-app.example/api/patient/TermsAndConditions/GetText", null, true);

        } catch (Exception ex) {
            throw new ApiException(ex.getMessage());
        }

        // A failed status or empty body returns null without throwing, so doInBackground records
        // no error for it.
        if (resp.isSuccessful() && resp.body != null) {
            term = GsonHelper.getInstance().fromJson(resp.body, DcaUpdatedTermsAndConditions.class);
        }

        return term;
    }
}
