/*
 * Immutable holder of four services passed in through the constructor. ScreenPresenter casts its
 * AppDependencies field to this type to reach the appointments cache and main scheduler, so any
 * other AppDependencies implementation fails that cast.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.patientapi.AuthService;
import app.provider.wrappers.AppointmentsCacheWrapper;
import app.webservice.api.TermsApi;

public class AppDependenciesImpl implements AppDependencies {
    public final TermsApi termsApi;
    public final AppointmentsCacheWrapper appointmentsCache;
    public final SchedulerProvider scheduler;
    public final AuthService authService;

    public AppDependenciesImpl(AuthService authService, AppointmentsCacheWrapper appointmentsCache, TermsApi termsApi, SchedulerProvider scheduler) {
        this.authService = authService;
        this.appointmentsCache = appointmentsCache;
        this.termsApi = termsApi;
        this.scheduler = scheduler;
    }
}
