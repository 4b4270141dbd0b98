package app.prescription.delivery;

import android.content.Context;

import app.event.bus.EventBus;
import app.booking2.AppointmentService;
import app.booking2.PatientSessionApi;

import io.reactivex.disposables.CompositeDisposable;

import z.a.a;

/**
 * Every get() builds a new PrescriptionOrderViewModel. stringProvider supplies the EventBus
 * argument, which goes last.
 */
public final class PrescriptionOrderViewModelFactory implements a {
  public final a<PatientSessionApi> prescriptionServiceProvider;
  public final a<CompositeDisposable> disposablesProvider;
  public final a<Context> contextProvider;
  public final a<AppointmentService> preferencesProvider;
  public final a<EventBus> stringProvider;

  public PrescriptionOrderViewModelFactory(
      a<PatientSessionApi> prescriptionServiceProvider,
      a<CompositeDisposable> disposablesProvider,
      a<Context> contextProvider,
      a<AppointmentService> preferencesProvider,
      a<EventBus> stringProvider
  ) {
    this.prescriptionServiceProvider = prescriptionServiceProvider;
    this.disposablesProvider = disposablesProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.stringProvider = stringProvider;
  }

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
