package app.prescription.delivery;

import app.event.bus.EventBus;
import app.booking2.CountryRepositoryApi;
import app.booking2.PatientSessionApi;

import io.reactivex.disposables.CompositeDisposable;

import z.a.a;

/**
 * Every get() builds a new PrescriptionDeliveryViewModel. Providers are read in the constructor's
 * order: bus, disposables, delivery repository, prescription service.
 */
public final class PrescriptionDeliveryViewModelFactory implements a {
  public final a<EventBus> stringProvider;
  public final a<CompositeDisposable> disposablesProvider;
  public final a<CountryRepositoryApi> deliveryRepositoryProvider;
  public final a<PatientSessionApi> prescriptionServiceProvider;

  public PrescriptionDeliveryViewModelFactory(
      a<EventBus> stringProvider, a<CompositeDisposable> disposablesProvider,
      a<CountryRepositoryApi> deliveryRepositoryProvider,
      a<PatientSessionApi> prescriptionServiceProvider) {
    this.stringProvider = stringProvider;
    this.disposablesProvider = disposablesProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.prescriptionServiceProvider = prescriptionServiceProvider;
  }

  @Override public Object get() {
    return new PrescriptionDeliveryViewModel(stringProvider.get(), disposablesProvider.get(),
        deliveryRepositoryProvider.get(), prescriptionServiceProvider.get());
  }
}
