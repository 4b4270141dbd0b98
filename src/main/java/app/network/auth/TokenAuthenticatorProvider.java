/*
 * Creates a new TokenAuthenticator on each get(), passing it whatever AuthService the wrapped
 * provider returns at that moment.
 */
package app.network.auth;

import app.patientapi.AuthService;

public final class TokenAuthenticatorProvider implements javax.inject.Provider<TokenAuthenticator> {
    public final javax.inject.Provider<AuthService> authenticatorSource;

    public TokenAuthenticatorProvider(javax.inject.Provider<AuthService> authenticatorSource) {
        this.authenticatorSource = authenticatorSource;
    }

    @Override
    public TokenAuthenticator get() {
        return new TokenAuthenticator(authenticatorSource.get());
    }
}
