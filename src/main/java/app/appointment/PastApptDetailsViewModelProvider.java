/*
 * Supplies PastApptDetailsViewModel through javax.inject.Provider. It holds providers for the PDF
 * saver and a CompositeDisposable. Each get pulls one value from each provider and returns a new
 * view model as Object, matching the raw Provider type.
 */
package app.appointment;

import app.appointment.details.SpecialistReviewPdfSaver;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PastApptDetailsViewModelProvider implements Provider {

    public final Provider<SpecialistReviewPdfSaver> downloadPdfManagerProvider;
    public final Provider<CompositeDisposable> disposablesProvider2;

    public PastApptDetailsViewModelProvider(
            Provider<SpecialistReviewPdfSaver> downloadPdfManagerProvider,
            Provider<CompositeDisposable> disposablesProvider2) {
        this.downloadPdfManagerProvider = downloadPdfManagerProvider;
        this.disposablesProvider2 = disposablesProvider2;
    }

    @Override
    public Object get() {
        SpecialistReviewPdfSaver pdfSaver = downloadPdfManagerProvider.get();
        CompositeDisposable disposables = disposablesProvider2.get();
        return new PastApptDetailsViewModel(
                pdfSaver,
                disposables);
    }
}
