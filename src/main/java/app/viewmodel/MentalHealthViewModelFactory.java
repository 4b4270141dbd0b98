package app.viewmodel;

import app.analytics.PropertySetter;
import g.a.j1.mentalhealth.MentalHealthInteractor;

import io.reactivex.disposables.CompositeDisposable;

public final class MentalHealthViewModelFactory implements z.a.a {

    public final z.a.a<CompositeDisposable> disposablesProvider;
    public final z.a.a<MentalHealthInteractor> mentalHealthInteractorProvider;
    public final z.a.a<PropertySetter> mentalHealthEventBuilderProvider;

    /**
     * repositoryProvider supplies the MentalHealthInteractor, which is passed second to the view
     * model constructor.
     */
    public MentalHealthViewModelFactory(z.a.a<CompositeDisposable> disposablesProvider,
                                        z.a.a<MentalHealthInteractor> repositoryProvider,
                                        z.a.a<PropertySetter> eventBuilderProvider) {
        this.disposablesProvider = disposablesProvider;
        this.mentalHealthInteractorProvider = repositoryProvider;
        this.mentalHealthEventBuilderProvider = eventBuilderProvider;
    }

    /**
     * Each call builds a new MentalHealthViewModel from whatever the three providers return at
     * that moment.
     */
    @Override
    public Object get() {
        return new MentalHealthViewModel(disposablesProvider.get(), mentalHealthInteractorProvider.get(), mentalHealthEventBuilderProvider.get());
    }
}
