/*
 * Combiner for Single.zip that discards the loading-state flag and returns the token. The zip
 * still waits on both sources but yields only the token.
 */
package app.waitingroom.receiver;

import com.syrolio.webservice.entities.DcaToken;

import io.reactivex.functions.BiFunction;

public final class TokenMapper implements BiFunction<Boolean, DcaToken, DcaToken> {
    public static final TokenMapper INSTANCE = new TokenMapper();

    @Override
    public final DcaToken apply(Boolean bool, DcaToken dcaToken) {
        return dcaToken;
    }
}
