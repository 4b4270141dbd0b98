package app.wizard;

import app.navigation.directions.StateNavigator;

import io.reactivex.Observable;

public final class WizardStateMapper<T, R> implements y.b.y.i<String, Observable<StateNavigator.DirectionsCoupling>> {
    public final WizardViewModel viewModel;

    public WizardStateMapper(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Maps a flow state name to its directions; the lookup is entirely in
     * StateNavigator.directionsFor.
     */
    @Override
    public final Observable<StateNavigator.DirectionsCoupling> apply(String state) {
        a0.m.c.h.e(state, "state");
        return this.viewModel.wizardNavigation.directionsFor(state);
    }
}
