package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.patientapi.AuthService;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.ProfileCompletionApi;

/**
 * Builds a new ProfileUpdateRepository on each get(), so callers never share an instance through
 * this provider.
 */
public final class SessionFactory implements z.a.a {
  public final z.a.a<AuthService> doctorSessionProvider;

  public final z.a.a<ProfileCompletionApi> apiProvider;

  public final z.a.a<NoNetworkListener> repositoryProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public SessionFactory(
      z.a.a<AuthService> doctorSessionProvider,
      z.a.a<ProfileCompletionApi> apiProvider,
      z.a.a<NoNetworkListener> repositoryProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
    this.doctorSessionProvider = doctorSessionProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    AuthService session = doctorSessionProvider.get();
    ProfileCompletionApi api = apiProvider.get();
    NoNetworkListener listener = repositoryProvider.get();
    SchedulerProvider scheduler = schedulerProvider.get();
    // Argument order must match the ProfileUpdateRepository constructor: auth service, profile
    // completion API, scheduler provider.
    return new ProfileUpdateRepository(session, api, scheduler);
  }
}
