package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.BookablePatientApi;

/**
 * Builds a new BookablePatientRepository on every get(). Argument order must match its
 * constructor: API, store, scheduler provider.
 */
public final class BookablePatientRepositoryFactory implements z.a.a {
  public final z.a.a<BookablePatientApi> apiProvider;

  public final z.a.a<ReactiveStore> cacheProvider;

  public final z.a.a<SchedulerProvider> schedulerProvider;

  public BookablePatientRepositoryFactory(
      z.a.a<BookablePatientApi> apiProvider,
      z.a.a<ReactiveStore> cacheProvider,
      z.a.a<SchedulerProvider> schedulerProvider) {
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
