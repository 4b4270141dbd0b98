/*
 * Injection provider that builds a new ProfileUpdateRepository on each get call from the
 * AuthService, the ProfileCompletionApi and the SchedulerProvider taken from their providers.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.patientapi.AuthService;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.ProfileCompletionApi;

public final class SessionFactory implements javax.inject.Provider {
  /**
   * Supplies the AuthService passed first to ProfileUpdateRepository.
   */
  public final javax.inject.Provider<AuthService> doctorSessionProvider;

  /**
   * Supplies the ProfileCompletionApi passed second to ProfileUpdateRepository.
   */
  public final javax.inject.Provider<ProfileCompletionApi> apiProvider;

  public final javax.inject.Provider<NoNetworkListener> repositoryProvider;

  /**
   * Supplies the SchedulerProvider given as ProfileUpdateRepository's last argument.
   */
  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public SessionFactory(
      javax.inject.Provider<AuthService> doctorSessionProvider,
      javax.inject.Provider<ProfileCompletionApi> apiProvider,
      javax.inject.Provider<NoNetworkListener> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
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
    return new ProfileUpdateRepository(session, api, scheduler);
  }
}
