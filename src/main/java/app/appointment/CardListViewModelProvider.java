/*
 * Injection provider whose get call builds a new CardListViewModel, asking the wrapped provider
 * for a CompositeDisposable on each call.
 */
package app.appointment;

import io.reactivex.disposables.CompositeDisposable;

public final class CardListViewModelProvider implements javax.inject.Provider {
    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;

    public CardListViewModelProvider(javax.inject.Provider<CompositeDisposable> disposablesProvider) {
        this.disposablesProvider = disposablesProvider;
    }

    @Override
    public Object get() {
        return new CardListViewModel(this.disposablesProvider.get());
    }
}
