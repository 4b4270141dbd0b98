/*
 * Provider that builds a new UserRepository on each get(). It resolves its eight dependency
 * providers at that moment, not at construction. Arguments go in a fixed positional order, so any
 * change to fields or parameters must keep that order matching the UserRepository constructor.
 */
package app.booking2;

import app.patientapi.AuthService;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.ProfileApi;
import app.webservice.api.ProfileCompletionApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

public final class SignUpRepositoryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<NoNetworkListener> errorHandlerProvider;

  public final javax.inject.Provider<ReactiveStore> preferencesProvider;

  public final javax.inject.Provider<AuthService> apiProvider;

  /**
   * Supplies the CountryRepository, passed fourth.
   */
  public final javax.inject.Provider<CountryRepository> sessionProvider;

  /**
   * Supplies the SignUpSession, passed fifth.
   */
  public final javax.inject.Provider<SignUpSession> userProvider;

  /**
   * Supplies the ProfileApi, passed sixth. familyProvider supplies the ProfileCompletionApi,
   * passed seventh.
   */
  public final javax.inject.Provider<ProfileApi> planProvider;

  public final javax.inject.Provider<ProfileCompletionApi> familyProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public SignUpRepositoryFactory(
      javax.inject.Provider<NoNetworkListener> errorHandlerProvider,
      javax.inject.Provider<ReactiveStore> preferencesProvider,
      javax.inject.Provider<AuthService> apiProvider,
      javax.inject.Provider<CountryRepository> sessionProvider,
      javax.inject.Provider<SignUpSession> userProvider,
      javax.inject.Provider<ProfileApi> planProvider,
      javax.inject.Provider<ProfileCompletionApi> familyProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.planProvider = planProvider;
    this.familyProvider = familyProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // Nothing caches the result, so every call yields a distinct UserRepository.
    return new UserRepository(errorHandlerProvider.get(), preferencesProvider.get(), apiProvider.get(), sessionProvider.get(), userProvider.get(), planProvider.get(), familyProvider.get(), schedulerProvider.get());
  }
}
