package app.booking2;

import app.webservice.api.ReferenceDataApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

/**
 * Builds a new SocialHistoryOptionsLoader on every get() call, using the store, the reference data
 * API and the schedulers from its providers.
 */
public final class PresenterFactory2 implements z.a.a {
  public final z.a.a<ReactiveStore> repositoryProvider;

  public final z.a.a<ReferenceDataApi> serviceProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public PresenterFactory2(z.a.a<ReactiveStore> repositoryProvider,
      z.a.a<ReferenceDataApi> serviceProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new SocialHistoryOptionsLoader(repositoryProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }
}
