/*
 * Dagger-style provider that builds a new AuthManager on each get() call. The schedulers, context
 * and EventBus are resolved at that moment. The TokenApi provider is wrapped in DoubleCheck.lazy,
 * so the TokenApi is obtained only when the AuthManager first needs it.
 */
package app.patientapi;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;
import app.event.bus.EventBus;
import app.webservice.api.TokenApi;

public final class AuthManagerFactory implements javax.inject.Provider {
    public final javax.inject.Provider<TokenApi> authApiProvider;
    public final javax.inject.Provider<SchedulerProvider> schedulersProvider;
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<EventBus> errorReporterProvider;

    public AuthManagerFactory(javax.inject.Provider<TokenApi> authApiProvider,
                              javax.inject.Provider<SchedulerProvider> schedulersProvider,
                              javax.inject.Provider<Context> contextProvider,
                              javax.inject.Provider<EventBus> errorReporterProvider) {
        this.authApiProvider = authApiProvider;
        this.schedulersProvider = schedulersProvider;
        this.contextProvider = contextProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public Object get() {
        // Each AuthManager gets its own Lazy, which caches the first TokenApi it obtains and
        // returns that object afterwards.
        dagger.Lazy tokenApiProvider =
                dagger.internal.DoubleCheck.lazy(authApiProvider);
        return new AuthManager(
                tokenApiProvider, schedulersProvider.get(), contextProvider.get(), errorReporterProvider.get());
    }
}
