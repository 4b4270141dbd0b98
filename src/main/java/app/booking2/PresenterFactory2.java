/*
 * Provider that creates a new SocialHistoryOptionsLoader on each get(). It passes the store, the
 * reference data API and the scheduler in constructor order.
 */
package app.booking2;

import app.webservice.api.ReferenceDataApi;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

public final class PresenterFactory2 implements javax.inject.Provider {
  public final javax.inject.Provider<ReactiveStore> repositoryProvider;

  public final javax.inject.Provider<ReferenceDataApi> serviceProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public PresenterFactory2(javax.inject.Provider<ReactiveStore> repositoryProvider,
      javax.inject.Provider<ReferenceDataApi> serviceProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    // The three providers are resolved at call time, so each loader gets whatever instances those
    // providers return then. Nothing is cached here.
    return new SocialHistoryOptionsLoader(repositoryProvider.get(), serviceProvider.get(), schedulerProvider.get());
  }
}
