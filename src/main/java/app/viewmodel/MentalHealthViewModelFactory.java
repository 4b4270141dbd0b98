/*
 * Provider that creates a new MentalHealthViewModel on each get call, filling the three
 * constructor arguments from their own providers in the order disposables, interactor, event
 * builder. The constructor parameters repositoryProvider and eventBuilderProvider are stored in
 * the mentalHealthInteractorProvider and mentalHealthEventBuilderProvider fields. Whether view
 * models share one CompositeDisposable depends on what the disposables provider returns.
 */
package app.viewmodel;

import app.analytics.PropertySetter;
import g.a.j1.mentalhealth.MentalHealthInteractor;

import io.reactivex.disposables.CompositeDisposable;

public final class MentalHealthViewModelFactory implements javax.inject.Provider {

    public final javax.inject.Provider<CompositeDisposable> disposablesProvider;
    public final javax.inject.Provider<MentalHealthInteractor> mentalHealthInteractorProvider;
    public final javax.inject.Provider<PropertySetter> mentalHealthEventBuilderProvider;

    public MentalHealthViewModelFactory(javax.inject.Provider<CompositeDisposable> disposablesProvider,
                                        javax.inject.Provider<MentalHealthInteractor> repositoryProvider,
                                        javax.inject.Provider<PropertySetter> eventBuilderProvider) {
        this.disposablesProvider = disposablesProvider;
        this.mentalHealthInteractorProvider = repositoryProvider;
        this.mentalHealthEventBuilderProvider = eventBuilderProvider;
    }

    @Override
    public Object get() {
        return new MentalHealthViewModel(disposablesProvider.get(), mentalHealthInteractorProvider.get(), mentalHealthEventBuilderProvider.get());
    }
}
