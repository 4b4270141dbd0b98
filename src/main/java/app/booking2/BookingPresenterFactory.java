/*
 * Injection provider whose get builds a new CountryRepository from a ReactiveStore, a
 * TimezoneService, a ReferenceDataApi and a SchedulerProvider, fetched from their providers on
 * each call.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;
import app.webservice.api.ReferenceDataApi;

public final class BookingPresenterFactory implements javax.inject.Provider {
  public final javax.inject.Provider<ReactiveStore> sessionProvider;

  /**
   * Despite its name, supplies the TimezoneService passed second to CountryRepository.
   */
  public final javax.inject.Provider<TimezoneService> cacheProvider;

  public final javax.inject.Provider<ReferenceDataApi> apiProvider;

  /**
   * Supplies the SchedulerProvider given as CountryRepository's last argument.
   */
  public final javax.inject.Provider<SchedulerProvider> settingsProvider;

  public BookingPresenterFactory(
      javax.inject.Provider<ReactiveStore> sessionProvider,
      javax.inject.Provider<TimezoneService> cacheProvider,
      javax.inject.Provider<ReferenceDataApi> apiProvider,
      javax.inject.Provider<SchedulerProvider> settingsProvider) {
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return new CountryRepository(
        sessionProvider.get(), cacheProvider.get(), apiProvider.get(), settingsProvider.get());
  }
}
