/*
 * Injection provider that builds a new BookablePatientRepository on each get call. At that moment
 * it pulls the API, the reactive store and the scheduler provider from their own providers.
 * Whether those dependencies are shared between repositories depends on the providers passed in.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.BookablePatientApi;

public final class BookablePatientRepositoryFactory implements javax.inject.Provider {
  public final javax.inject.Provider<BookablePatientApi> apiProvider;

  public final javax.inject.Provider<ReactiveStore> cacheProvider;

  public final javax.inject.Provider<SchedulerProvider> schedulerProvider;

  public BookablePatientRepositoryFactory(
      javax.inject.Provider<BookablePatientApi> apiProvider,
      javax.inject.Provider<ReactiveStore> cacheProvider,
      javax.inject.Provider<SchedulerProvider> schedulerProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return new BookablePatientRepository(
        apiProvider.get(), cacheProvider.get(), schedulerProvider.get());
  }
}
