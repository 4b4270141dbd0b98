/*
 * Error fallback for the directions stream in DirectionsResolver: it calls showRefreshing on the
 * wizard view model and emits the originally requested exit type in place of the error.
 */
package app.wizard;

import app.navigation.directions.StateNavigator;

public final class ErrorFallback<T, R> implements io.reactivex.functions.Function<Throwable, StateNavigator.ExitType> {
    public final StateNavigator.ExitType directions;
    public final DirectionsResolver resolver;

    public ErrorFallback(DirectionsResolver resolver, StateNavigator.ExitType directions) {
        this.resolver = resolver;
        this.directions = directions;
    }

    @Override
    public final StateNavigator.ExitType apply(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        this.resolver.viewModel.showRefreshing();
        return this.directions;
    }
}
