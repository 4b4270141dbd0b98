package app.network.auth;

import app.patientapi.AuthService;

public final class TokenAuthenticatorProvider implements z.a.a<TokenAuthenticator> {
    public final z.a.a<AuthService> authenticatorSource;

    public TokenAuthenticatorProvider(z.a.a<AuthService> authenticatorSource) {
        this.authenticatorSource = authenticatorSource;
    }

    @Override
    public TokenAuthenticator get() {
        return new TokenAuthenticator(authenticatorSource.get());
    }
}
