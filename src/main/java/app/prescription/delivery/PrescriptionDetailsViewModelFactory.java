package app.prescription.delivery;

import android.content.Context;

import app.booking2.DiagnosticResultsManager;
import app.booking2.PatientSessionApi;
import app.booking2.PrescriptionSource;
import app.ui.appointment.text.SpannableTextHelper;

import io.reactivex.disposables.CompositeDisposable;

import z.a.a;

/**
 * Every get() builds a new PrescriptionDetailsViewModel and asks each provider for its dependency
 * at that moment. Arguments must stay in the constructor's order: repository, service,
 * disposables, formatter, context, use case.
 */
public final class PrescriptionDetailsViewModelFactory implements a {
  public final a<DiagnosticResultsManager> prescriptionRepositoryProvider;
  public final a<PatientSessionApi> prescriptionServiceProvider;
  public final a<CompositeDisposable> disposablesProvider;
  public final a<SpannableTextHelper> textFormatterProvider;
  public final a<Context> contextProvider;
  public final a<PrescriptionSource> useCaseProvider;

  public PrescriptionDetailsViewModelFactory(
      a<DiagnosticResultsManager> prescriptionRepositoryProvider,
      a<PatientSessionApi> prescriptionServiceProvider,
      a<CompositeDisposable> disposablesProvider,
      a<SpannableTextHelper> textFormatterProvider,
      a<Context> contextProvider,
      a<PrescriptionSource> useCaseProvider
  ) {
    this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
    this.prescriptionServiceProvider = prescriptionServiceProvider;
    this.disposablesProvider = disposablesProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.contextProvider = contextProvider;
    this.useCaseProvider = useCaseProvider;
  }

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
