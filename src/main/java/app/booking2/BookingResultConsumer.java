/*
 * Handles a Boolean result for a presenter's screen. True chains into a verification-status
 * request. False tears the screen down and restarts the main activity.
 */
package app.booking2;

import android.app.Activity;

import app.lifecycle.NavigationKt;

public final class BookingResultConsumer implements io.reactivex.functions.Consumer {
    public final ScreenPresenter presenter;
    public final Activity activity;

    public BookingResultConsumer(ScreenPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        ScreenPresenter screenPresenter = this.presenter;
        Activity currentActivity = this.activity;
        Boolean success = (Boolean) result;
        // The Boolean is unboxed directly, so a null result throws here.
        if (success) {
            // marker must be a VerificationStatusSource or the cast throws. The returned
            // handle is kept in disposables.
            screenPresenter.disposables.add(((VerificationStatusSource) screenPresenter.marker).getVerificationStatus().subscribe(new VerificationStatusConsumer(screenPresenter, currentActivity), new ErrorConsumer2(screenPresenter, currentActivity)));
        } else {
            // Same teardown as ErrorActivityConsumer: the dialogs are dismissed and the
            // subscriptions cleared before the main activity restarts.
            screenPresenter.progressDialogManager.dismissAll();
            screenPresenter.disposables.clear();
            NavigationKt.restartMainActivity(currentActivity, null);
        }
    }
}
