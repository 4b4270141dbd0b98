package app.booking2;

import android.app.Activity;

import app.lifecycle.NavigationKt;

/**
 * On error, calls d() on both disposable groups, then restarts the main activity.
 */
public final class ErrorActivityConsumer implements y.b.y.d {

    public final ScreenPresenter presenter;
    public final Activity activity;

    public ErrorActivityConsumer(ScreenPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void accept(Object error) {
        ScreenPresenter screenPresenter = this.presenter;
        Activity currentActivity = this.activity;
        Throwable throwable = (Throwable) error;
        throwable.getMessage();
        // Both groups are handled before the restart, in the same order as BookingResultConsumer's
        // failure path.
        screenPresenter.sessionDisposables.d();
        screenPresenter.disposables.d();
        NavigationKt.restartMainActivity(currentActivity, null);
    }
}
