/*
 * Gives every error the same outcome, whatever its type. The steps match the false branch of
 * BookingResultConsumer.
 */
package app.booking2;

import android.app.Activity;

import app.lifecycle.NavigationKt;

/**
 * On error, dismisses the loader and clears the subscriptions, then restarts the main activity.
 */
public final class ErrorActivityConsumer implements io.reactivex.functions.Consumer {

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
        // The loader is dismissed and the subscriptions are cleared before the restart, so neither
        // outlives the move to the main activity.
        screenPresenter.progressDialogManager.dismissAll();
        screenPresenter.disposables.clear();
        NavigationKt.restartMainActivity(currentActivity, null);
    }
}
