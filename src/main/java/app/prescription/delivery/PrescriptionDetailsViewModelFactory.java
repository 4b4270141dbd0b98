/*
 * Supplies a new PrescriptionDetailsViewModel on each get call, using six injected providers, one
 * for each constructor parameter. The raw Provider type means get returns Object, so the caller
 * casts the result to the view model type.
 */
package app.prescription.delivery;

import android.content.Context;

import app.booking2.DiagnosticResultsManager;
import app.booking2.PatientSessionApi;
import app.booking2.PrescriptionSource;
import app.ui.appointment.text.SpannableTextHelper;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PrescriptionDetailsViewModelFactory implements Provider {
  public final Provider<DiagnosticResultsManager> prescriptionRepositoryProvider;
  public final Provider<PatientSessionApi> prescriptionServiceProvider;
  public final Provider<CompositeDisposable> disposablesProvider;
  public final Provider<SpannableTextHelper> textFormatterProvider;
  public final Provider<Context> contextProvider;
  public final Provider<PrescriptionSource> useCaseProvider;

  public PrescriptionDetailsViewModelFactory(
      Provider<DiagnosticResultsManager> prescriptionRepositoryProvider,
      Provider<PatientSessionApi> prescriptionServiceProvider,
      Provider<CompositeDisposable> disposablesProvider,
      Provider<SpannableTextHelper> textFormatterProvider,
      Provider<Context> contextProvider,
      Provider<PrescriptionSource> useCaseProvider
  ) {
    this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
    this.prescriptionServiceProvider = prescriptionServiceProvider;
    this.disposablesProvider = disposablesProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Every get call asks each provider again, in the constructor's parameter order. A provider that
   * returns a fresh CompositeDisposable gives each view model its own, which that view model's
   * onCleared then disposes.
   */
  @Override public Object get() {
    return new PrescriptionDetailsViewModel(
        prescriptionRepositoryProvider.get(),
        prescriptionServiceProvider.get(),
        disposablesProvider.get(),
        textFormatterProvider.get(),
        contextProvider.get(),
        useCaseProvider.get()
    );
  }
}
