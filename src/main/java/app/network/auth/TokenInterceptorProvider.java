package app.network.auth;

import app.event.bus.EventBus;
import app.patientapi.AuthService;

public final class TokenInterceptorProvider implements z.a.a<TokenInterceptor> {
    public final z.a.a<AuthService> tokenStoreProvider;
    public final z.a.a<EventBus> errorReporterProvider;

    public TokenInterceptorProvider(z.a.a<AuthService> tokenStoreProvider, z.a.a<EventBus> errorReporterProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public TokenInterceptor get() {
        // Each call builds a new interceptor with the AuthService and EventBus fetched from their
        // providers at that moment.
        return new TokenInterceptor(tokenStoreProvider.get(), errorReporterProvider.get());
    }
}
