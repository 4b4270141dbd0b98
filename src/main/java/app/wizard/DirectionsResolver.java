package app.wizard;

import app.navigation.directions.StateNavigator;

import io.reactivex.Observable;

import java.util.Objects;

import y.b.z.e.e.a0_2;
import y.b.z.e.e.e0_2;

public final class DirectionsResolver<T, R> implements y.b.y.i<StateNavigator.ExitType, Observable<StateNavigator.ExitType>> {
    public final WizardViewModel viewModel;

    public DirectionsResolver(WizardViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * While the context is incomplete, the incoming directions pass through. Once it is complete,
     * the subclass's directions() is used, with ErrorFallback as its error path.
     */
    @Override
    public final Observable<StateNavigator.ExitType> apply(StateNavigator.ExitType directions) {
        a0.m.c.h.e(directions, "directions");
        if (this.viewModel.wizard.isContextComplete()) {
            Observable<StateNavigator.ExitType> source = this.viewModel.directions();
            // A null from directions() throws here.
            Objects.requireNonNull(source);
            return new e0_2<>(source, new ErrorFallback(this, directions));
        }
        return new a0_2<>(directions);
    }
}
