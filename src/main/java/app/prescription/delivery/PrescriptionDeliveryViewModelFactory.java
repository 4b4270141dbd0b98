/*
 * Builds a new PrescriptionDeliveryViewModel on every get call, taking one value from each of the
 * four injected providers and passing them in the constructor's order. The raw Provider type makes
 * get return Object, so callers cast the result.
 */
package app.prescription.delivery;

import app.event.bus.EventBus;
import app.booking2.CountryRepositoryApi;
import app.booking2.PatientSessionApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PrescriptionDeliveryViewModelFactory implements Provider {
  public final Provider<EventBus> stringProvider;
  public final Provider<CompositeDisposable> disposablesProvider;
  public final Provider<CountryRepositoryApi> deliveryRepositoryProvider;
  public final Provider<PatientSessionApi> prescriptionServiceProvider;

  public PrescriptionDeliveryViewModelFactory(
      Provider<EventBus> stringProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<CountryRepositoryApi> deliveryRepositoryProvider,
      Provider<PatientSessionApi> prescriptionServiceProvider) {
    this.stringProvider = stringProvider;
    this.disposablesProvider = disposablesProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.prescriptionServiceProvider = prescriptionServiceProvider;
  }

  /**
   * Each provider is asked anew on every call, so whether instances are shared between view models
   * depends on the providers.
   */
  @Override public Object get() {
    return new PrescriptionDeliveryViewModel(stringProvider.get(), disposablesProvider.get(),
        deliveryRepositoryProvider.get(), prescriptionServiceProvider.get());
  }
}
