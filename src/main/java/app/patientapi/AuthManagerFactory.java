package app.patientapi;

import android.content.Context;

import app.appointment.binding.SchedulerProvider;
import app.core.event.bus.ErrorReporter;
import app.webservice.api.TokenApi;

public final class AuthManagerFactory implements z.a.a {
    public final z.a.a<TokenApi> authApiProvider;
    public final z.a.a<SchedulerProvider> schedulersProvider;
    public final z.a.a<Context> contextProvider;
    public final z.a.a<ErrorReporter> errorReporterProvider;

    public AuthManagerFactory(z.a.a<TokenApi> authApiProvider,
                              z.a.a<SchedulerProvider> schedulersProvider,
                              z.a.a<Context> contextProvider,
                              z.a.a<ErrorReporter> errorReporterProvider) {
        this.authApiProvider = authApiProvider;
        this.schedulersProvider = schedulersProvider;
        this.contextProvider = contextProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public Object get() {
        x.a tokenApiProvider =
                x.d.b.a(authApiProvider);
        return new AuthManager(
                tokenApiProvider, schedulersProvider.get(), contextProvider.get(), errorReporterProvider.get());
    }
}
