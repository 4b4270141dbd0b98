/*
 * Consumer that forwards each exit type to exitData with postValue, so it may run off the main
 * thread; observers see it through exitLiveData.
 */
package app.wizard;

import app.navigation.directions.StateNavigator;
import app.appointment.detail.SingleEventLiveData;

public final class ExitEmitter<T> implements io.reactivex.functions.Consumer<StateNavigator.ExitType> {
    public final WizardViewModel viewModel;

    public ExitEmitter(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(StateNavigator.ExitType exitType) {
        SingleEventLiveData<StateNavigator.ExitType> singleEventLiveData = this.viewModel.exitData;
        singleEventLiveData.postValue(exitType);
    }
}
