/*
 * Creates a new TokenInterceptor on each get(). Both the AuthService and the EventBus are fetched
 * from their providers at that moment, so the interceptor gets whatever instances those providers
 * supply.
 */
package app.network.auth;

import app.event.bus.EventBus;
import app.patientapi.AuthService;

public final class TokenInterceptorProvider implements javax.inject.Provider<TokenInterceptor> {
    public final javax.inject.Provider<AuthService> tokenStoreProvider;
    public final javax.inject.Provider<EventBus> errorReporterProvider;

    public TokenInterceptorProvider(javax.inject.Provider<AuthService> tokenStoreProvider, javax.inject.Provider<EventBus> errorReporterProvider) {
        this.tokenStoreProvider = tokenStoreProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public TokenInterceptor get() {
        return new TokenInterceptor(tokenStoreProvider.get(), errorReporterProvider.get());
    }
}
