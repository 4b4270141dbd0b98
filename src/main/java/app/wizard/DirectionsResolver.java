/*
 * Chooses the exit for a requested exit type. Once the flow context is complete, it switches to
 * the view model's own directions stream, falling back to the requested exit through ErrorFallback
 * on error. Otherwise it emits the requested exit unchanged.
 */
package app.wizard;

import app.navigation.directions.StateNavigator;

import io.reactivex.Observable;

import java.util.Objects;


public final class DirectionsResolver<T, R> implements io.reactivex.functions.Function<StateNavigator.ExitType, Observable<StateNavigator.ExitType>> {
    public final WizardViewModel viewModel;

    public DirectionsResolver(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Observable<StateNavigator.ExitType> apply(StateNavigator.ExitType directions) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(directions, "directions");
        if (this.viewModel.wizard.isContextComplete()) {
            Observable<StateNavigator.ExitType> source = this.viewModel.directions();
            Objects.requireNonNull(source);
            return source.onErrorReturn(new ErrorFallback(this, directions));
        }
        return Observable.just(directions);
    }
}
