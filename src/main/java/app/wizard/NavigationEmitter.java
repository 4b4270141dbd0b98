package app.wizard;

import app.navigation.directions.StateNavigator;

public final class NavigationEmitter<T> implements y.b.y.d<StateNavigator.DirectionsCoupling> {
    public final WizardViewModel viewModel;

    public NavigationEmitter(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only the navDirections part of the coupling reaches navigationData.
     */
    @Override
    public final void accept(StateNavigator.DirectionsCoupling directionsCoupling) {
        this.viewModel.navigationData.j(directionsCoupling.navDirections);
    }
}
