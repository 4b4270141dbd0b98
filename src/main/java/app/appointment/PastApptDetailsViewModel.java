/*
 * Backs the past-appointment screen that shows a specialist review. detailsState carries the
 * review binding set by ApptDetailsSuccessConsumer, while loadingState and errorState track
 * requests. downloadPdf fetches the review PDF through the injected SpecialistReviewPdfSaver,
 * turns it into a File via ContextPdfSaveMapper, and posts it on pdfFileState. Subscriptions go
 * into disposables, and onCleared clears them and calls cancelAll on the saver's download manager.
 */
package app.appointment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointment.detail.Event;
import app.appointment.details.ContextPdfSaveMapper;
import app.appointment.details.SpecialistReviewPdfSaver;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.specialist.review.SpecialistReviewModel;
import app.specialist.review2.SpecialistReviewUiBinding;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PastApptDetailsViewModel extends ViewModel {

    public final String tag = "ApptDetailsPastVM";
    public final SpecialistReviewPdfSaver downloadPdfManager;
    public final CompositeDisposable disposables;
    public final MutableLiveData<SpecialistReviewUiBinding> detailsState;
    public final LiveData<SpecialistReviewUiBinding> details;
    public final MutableLiveData<Event<Boolean>> loadingState;
    public final MutableLiveData<Event<Boolean>> errorState;
    public final MutableLiveData<Event<Boolean>> actionState;
    public final LiveData<Event<Boolean>> actionEvents;
    public final MutableLiveData<Event<File>> pdfFileState;
    /**
     * Set by ApptDetailsSuccessConsumer once a review has loaded; it stays null until then.
     */
    public SpecialistReviewModel appointmentModel;
    public List<DiagnosticTestTypeGroup> documents;

    public PastApptDetailsViewModel(
            SpecialistReviewPdfSaver specialistReviewUseCase,
            CompositeDisposable disposables
    ) {
        Intrinsics.checkParameterIsNotNull(specialistReviewUseCase, "specialistReviewUseCase");
        Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        this.downloadPdfManager = specialistReviewUseCase;
        this.disposables = disposables;
        detailsState = new MutableLiveData<SpecialistReviewUiBinding>();
        details = detailsState;
        loadingState = new MutableLiveData<Event<Boolean>>();
        errorState = new MutableLiveData<Event<Boolean>>();
        actionState = new MutableLiveData<Event<Boolean>>();
        actionEvents = actionState;
        pdfFileState = new MutableLiveData<Event<File>>();
    }

    @Override
    public void onCleared() {
        disposables.clear();
        downloadPdfManager.downloadPdfManager.cancelAll();
    }

    /**
     * Runs showLoading, then the API call, the mapping to a File, and observeOn the main
     * scheduler, which the callbacks need because they call setValue. On success it posts the file
     * and then clears both flags. On failure it sets errorState to true before turning loading
     * off.
     */
    public final void downloadPdf(String appointmentId) {
        Intrinsics.checkParameterIsNotNull(appointmentId, "appointmentId");
        showLoading();
        SpecialistReviewPdfSaver useCase = downloadPdfManager;
        Single single = useCase.downloadPdfManager.api.downloadSpecialistReviewPdf(appointmentId)
                .map(new ContextPdfSaveMapper<>(useCase))
                .observeOn(useCase.schedulerProvider.getMainScheduler());
        // Adding the subscription lets onCleared dispose it, so the callbacks do not fire into a
        // cleared view model.
        disposables.add(single
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        pdfFileState.setValue(new Event<File>(file));
                        hideProgress(PastApptDetailsViewModel.this);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) {
                        // The message is read but not reported anywhere
                        error.getLocalizedMessage();
                        errorState.setValue(new Event<Boolean>(true));
                        loadingState.setValue(new Event<Boolean>(false));
                    }
                }));
    }

    /**
     * Static so that the consumers in this package can reset the flags on a given instance; error
     * is cleared before loading.
     */
    public static final void hideProgress(PastApptDetailsViewModel viewModel) {
        viewModel.errorState.setValue(new Event<Boolean>(false));
        viewModel.loadingState.setValue(new Event<Boolean>(false));
    }

    /**
     * Clears any earlier error before showing the loader, so a new request starts with errorState
     * set to false.
     */
    public final void showLoading() {
        errorState.setValue(new Event<Boolean>(false));
        loadingState.setValue(new Event<Boolean>(true));
    }
}
