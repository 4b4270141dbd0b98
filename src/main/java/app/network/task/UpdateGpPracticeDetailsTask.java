/*
 * Saves the patient's GP practice details via the inherited postOrNull to the annotated endpoint,
 * then asks the auth service to refresh and fetch benefits.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUpdateNhsPractice;

import g.a.n1.annotation.ApiEndpoint;
import net.quavotia.ApiException;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/publicHealth/gpDetails"
)
public class UpdateGpPracticeDetailsTask extends ApiRequestTask<DcaResponseResult> {

    public UpdateGpPracticeDetailsTask(DcaUpdateNhsPractice practice,
                                  ResponseCallback<DcaResponseResult> callback) {
        super(callback, practice);
    }

    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        DcaResponseResult response = null;
        try {
            response = postOrNull(extra);
            // This runs only after postOrNull returns normally. If this call alone throws,
            // response is already set, so the task returns a result even though setError has
            // recorded a message.
            apiService.refreshAndFetchBenefits();
        } catch (ApiException e) {
            setError(e.getMessage());
        }
        return response;
    }


}
