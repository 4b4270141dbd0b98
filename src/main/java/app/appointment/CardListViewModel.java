/*
 * State for the card list screen: a list of DiagnosticTestTypeGroup items, a mutable LiveData that
 * cardsLiveData exposes read-only, and an injected CompositeDisposable that collects RxJava
 * subscriptions.
 */
package app.appointment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.loader.LoaderViewModel;
import app.diagnostics.DiagnosticTestTypeGroup;
import app.specialist.review.SpecialistReviewNotesUiBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class CardListViewModel extends LoaderViewModel {
    public List<DiagnosticTestTypeGroup> cards;
    public final MutableLiveData<SpecialistReviewNotesUiBinding> cardsData;
    public final LiveData<SpecialistReviewNotesUiBinding> cardsLiveData;
    public final CompositeDisposable disposables;

    public CardListViewModel(CompositeDisposable disposables) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(disposables, "disposables");
        this.disposables = disposables;
        this.cardsData = new MutableLiveData<>();
        this.cardsLiveData = this.cardsData;
    }

    @Override
    public void onCleared() {
        // Clearing disposes every subscription added so far, so no stream can keep writing to
        // cardsData after the view model is gone.
        this.disposables.clear();
    }
}
