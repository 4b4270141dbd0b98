/*
 * Maps a wizard state string to the directions that StateNavigator gives for it, wrapped in a
 * one-item Observable so it fits a flatMap step; a null state throws.
 */
package app.wizard;

import app.navigation.directions.StateNavigator;

import io.reactivex.Observable;

public final class WizardStateMapper<T, R> implements io.reactivex.functions.Function<String, Observable<StateNavigator.DirectionsCoupling>> {
    public final WizardViewModel viewModel;

    public WizardStateMapper(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Observable<StateNavigator.DirectionsCoupling> apply(String state) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
        return Observable.just(this.viewModel.wizardNavigation.directionsFor(state));
    }
}
