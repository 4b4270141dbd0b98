package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.ReferenceDataApi;

/**
 * Provider that builds a new CountryRepository on every get(); no instance is kept between calls.
 */
public final class BookingPresenterFactory implements z.a.a {
  public final z.a.a<ReactiveStore> sessionProvider;

  public final z.a.a<TimezoneService> cacheProvider;

  public final z.a.a<ReferenceDataApi> apiProvider;

  public final z.a.a<SchedulerProvider> settingsProvider;

  public BookingPresenterFactory(
      z.a.a<ReactiveStore> sessionProvider,
      z.a.a<TimezoneService> cacheProvider,
      z.a.a<ReferenceDataApi> apiProvider,
      z.a.a<SchedulerProvider> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Argument order must match the CountryRepository constructor: store, timezone service,
    // reference data API, scheduler provider.
    return new CountryRepository(
        sessionProvider.get(), cacheProvider.get(), apiProvider.get(), settingsProvider.get());
  }
}
