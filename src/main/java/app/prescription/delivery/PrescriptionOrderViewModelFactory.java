/*
 * Builds a new PrescriptionOrderViewModel on each get call from five injected providers. The
 * provider named stringProvider yields the EventBus that is passed as the constructor's last
 * argument, bus.
 */
package app.prescription.delivery;

import android.content.Context;

import app.event.bus.EventBus;
import app.booking2.AppointmentService;
import app.booking2.PatientSessionApi;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PrescriptionOrderViewModelFactory implements Provider {
  public final Provider<PatientSessionApi> prescriptionServiceProvider;
  public final Provider<CompositeDisposable> disposablesProvider;
  public final Provider<Context> contextProvider;
  public final Provider<AppointmentService> preferencesProvider;
  public final Provider<EventBus> stringProvider;

  public PrescriptionOrderViewModelFactory(
      Provider<PatientSessionApi> prescriptionServiceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<Context> contextProvider,
      Provider<AppointmentService> preferencesProvider,
      Provider<EventBus> stringProvider
  ) {
    this.prescriptionServiceProvider = prescriptionServiceProvider;
    this.disposablesProvider = disposablesProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
  }

  /**
   * The providers are called in the constructor's parameter order, and the raw Provider type makes
   * the result an Object that the caller must cast.
   */
  @Override public Object get() {
    return new PrescriptionOrderViewModel(
        prescriptionServiceProvider.get(),
        disposablesProvider.get(),
        contextProvider.get(),
        preferencesProvider.get(),
        stringProvider.get()
    );
  }
}
