package app.booking2;

import app.patientapi.AuthService;
import app.ui.tags.NoNetworkListener;
import app.webservice.api.ProfileApi;
import app.webservice.api.ProfileCompletionApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

/**
 * Builds a new UserRepository on every get() call. Each dependency is resolved from its own
 * provider at that moment.
 */
public final class SignUpRepositoryFactory implements z.a.a {
  public final z.a.a<NoNetworkListener> errorHandlerProvider;

  public final z.a.a<ReactiveStore> preferencesProvider;

  public final z.a.a<AuthService> apiProvider;

  public final z.a.a<CountryRepository> sessionProvider;

  public final z.a.a<SignUpSession> userProvider;

  public final z.a.a<ProfileApi> planProvider;

  public final z.a.a<ProfileCompletionApi> familyProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public SignUpRepositoryFactory(
      z.a.a<NoNetworkListener> errorHandlerProvider,
      z.a.a<ReactiveStore> preferencesProvider,
      z.a.a<AuthService> apiProvider,
      z.a.a<CountryRepository> sessionProvider,
      z.a.a<SignUpSession> userProvider,
      z.a.a<ProfileApi> planProvider,
      z.a.a<ProfileCompletionApi> familyProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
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
    // Providers are read here, not in the constructor, so each repository gets whatever instances
    // the providers supply at call time.
    return new UserRepository(errorHandlerProvider.get(), preferencesProvider.get(), apiProvider.get(), sessionProvider.get(), userProvider.get(), planProvider.get(), familyProvider.get(), schedulerProvider.get());
  }
}
