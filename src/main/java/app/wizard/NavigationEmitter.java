/*
 * Consumer that posts only the navDirections part of each directions coupling to navigationData,
 * which the screen reads through navigationLiveData.
 */
package app.wizard;

import app.navigation.directions.StateNavigator;

public final class NavigationEmitter<T> implements io.reactivex.functions.Consumer<StateNavigator.DirectionsCoupling> {
    public final WizardViewModel viewModel;

    public NavigationEmitter(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(StateNavigator.DirectionsCoupling directionsCoupling) {
        this.viewModel.navigationData.postValue(directionsCoupling.navDirections);
    }
}
