/*
 * Passes each PlanApi call straight to the wrapped PlanApi held in delegate, adding no retry,
 * caching or mapping. Every method returns the delegate's Single as is, so its errors and timing
 * are the delegate's.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.ActivationCode;
import com.syrolio.webservice.entities.ActivationCodeVerification;
import com.syrolio.webservice.entities.DcaFamily;
import com.syrolio.webservice.entities.DcaPlan;

import app.webservice.api.PlanApi;

import io.reactivex.Single;

public class AccountWrapper extends DelegatingWrapper<PlanApi> implements PlanApi {
    /**
     * A null planApi is stored as given, and the first method call then throws
     * NullPointerException.
     */
    public AccountWrapper(PlanApi planApi) {
        super(planApi);
    }

    @Override
    public Single<DcaPlan> getPlan() {
        return this.delegate.getPlan();
    }

    @Override
    public Single<DcaFamily> getFamily() {
        return this.delegate.getFamily();
    }

    @Override
    public Single<ActivationCodeVerification> verifyActivationCode(ActivationCode activationCode) {
        return this.delegate.verifyActivationCode(activationCode);
    }
}
