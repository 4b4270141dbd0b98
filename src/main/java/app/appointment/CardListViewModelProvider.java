package app.appointment;

import io.reactivex.disposables.CompositeDisposable;

public final class CardListViewModelProvider implements z.a.a {
    public final z.a.a<CompositeDisposable> disposablesProvider;

    public CardListViewModelProvider(z.a.a<CompositeDisposable> disposablesProvider) {
        this.disposablesProvider = disposablesProvider;
    }

    /**
     * Builds a new CardListViewModel per get(), using the disposables the provider gives.
     */
    @Override
    public Object get() {
        return new CardListViewModel(this.disposablesProvider.get());
    }
}
