/*
 * Saves the patient's referral consent. The object given at construction, held as extra, is sent
 * to the annotated endpoint through postOrNull after the token refresh.
 */
package app.network.task;

import com.syrolio.webservice.entities.DcaResponseResult;
import com.syrolio.webservice.entities.DcaUpdateReferralConsent;

import g.a.n1.annotation.ApiEndpoint;
import app.network.http.ResponseCallback;

@ApiEndpoint(
        url = "https://api.telehealth.example/api/patient/referral/consent"
)
public class UpdateReferralConsentTask extends ApiRequestTask<DcaResponseResult> {

    public UpdateReferralConsentTask(DcaUpdateReferralConsent updateReferralConsent,
                                       ResponseCallback<DcaResponseResult> callback) {
        super(callback, updateReferralConsent);
    }

    @Override
    public DcaResponseResult doInBackground(Void... voids) {
        checkNetwork();
        // The result is whatever postOrNull returns. No exception handling is written here.
        return postOrNull(extra);
    }
}
