/*
 * Rx consumer run after login. It saves the returned token, then decides whether the login may go
 * on. It throws ApiException with a localized message when it may not, which fails the Rx chain
 * running it.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import net.quavotia.ApiException;

import java.security.NoSuchAlgorithmException;

public final class LoginSuccessConsumer implements io.reactivex.functions.Consumer {
    public final BookingSessionManager session;
    public final String identifier;
    public final String password;

    public LoginSuccessConsumer(BookingSessionManager session, String identifier, String password) {
        super();
        this.session = session;
        this.identifier = identifier;
        this.password = password;
    }

    @Override
    public final void accept(Object t) throws ApiException, NoSuchAlgorithmException {
        BookingSessionManager session = this.session;
        String identifier = this.identifier;
        String password = this.password;
        DcaToken token = (DcaToken)t;
        // The token is saved before any check, so it stays stored even when a check below rejects
        // the login.
        session.connectivity.saveLoginToken(token, identifier, password);
        // Doctor-role tokens are rejected first, whatever the policy state.
        if(token.isRoleDoctor()) {
            throw new ApiException(session.context.getString(R.string.doctor_attempts_to_login));
        }

        // No active policy, but a corporate activation code was used, gives the payment message.
        if(NavigationKt.isNullOrEmpty(session.connectivity.getActivePolicyId()) && session.connectivity.hasUsedCorporateActivationCode()) {
            throw new ApiException(session.context.getString(R.string.sign_up_payment));
        }

        // An active policy id is the only case that returns normally.
        if(!NavigationKt.isNullOrEmpty(session.connectivity.getActivePolicyId())) {
            return;
        }

        // Otherwise, for example a non-doctor with no policy id and no corporate code, the
        // plan-selection message is thrown.
        throw new ApiException(session.context.getString(R.string.dialog_select_plan_title));
    }
}
