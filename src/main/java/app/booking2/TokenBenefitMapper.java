/*
 * Maps a DcaToken to what loadSessionState returns for the manager's connectivity and the token's
 * plan benefit id array. Any input that is not a token fails the cast.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

public final class TokenBenefitMapper implements io.reactivex.functions.Function {
    public final BookingSessionManager presenter;

    public TokenBenefitMapper(BookingSessionManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object apply(Object token) {
        return this.presenter.loadSessionState(this.presenter.connectivity, ((DcaToken) token).getPlanBenefitIdArray());
    }
}
