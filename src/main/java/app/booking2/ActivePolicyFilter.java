/*
 * Stateless RxJava predicate that passes a token only when its active policy id is non-null and
 * non-empty and no corporate activation code was used on it.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaToken;

import app.lifecycle.NavigationKt;

import io.reactivex.functions.Predicate;

public final class ActivePolicyFilter implements Predicate<DcaToken> {

    public static final ActivePolicyFilter INSTANCE = new ActivePolicyFilter();

    @Override
    public final boolean test(DcaToken token) {
        return NavigationKt.isNotNullOrEmpty(token.getActivePolicyId()) && !token.hasUsedCorprorateActivationCode();
    }
}
