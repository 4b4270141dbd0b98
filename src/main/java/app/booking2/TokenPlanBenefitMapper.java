/*
 * Rx function that maps a DcaToken to the result of BookingSessionManager.loadSessionState. It
 * passes the manager's own connectivity field and the token's plan benefit id array, and its input
 * must be a DcaToken.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

public final class TokenPlanBenefitMapper implements io.reactivex.functions.Function {

    public final BookingSessionManager sessionManager;

    public TokenPlanBenefitMapper(BookingSessionManager benefitRepository) {
        this.sessionManager = benefitRepository;
    }

    @Override
    public final Object apply(Object object) {
        BookingSessionManager manager = sessionManager;
        DcaToken o = (DcaToken)object;
        return manager.loadSessionState(manager.connectivity, o.getPlanBenefitIdArray());
    }

}
