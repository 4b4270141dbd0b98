/*
 * RxJava consumer run for each value it receives. It clears the presenter's disposables, shows a
 * server-error toast on the activity, and then calls dismissAll on the presenter's
 * progressDialogManager.
 */
package app.booking2;

import android.app.Activity;

public final class ErrorConsumer2 implements io.reactivex.functions.Consumer {
    public final ScreenPresenter presenter;
    public final Activity activity;

    public ErrorConsumer2(ScreenPresenter screenPresenter, Activity activity) {
        this.presenter = screenPresenter;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        ScreenPresenter sessionPresenter = presenter;
        Activity activity = this.activity;
        sessionPresenter.disposables.clear();
        AppUtils.showServerErrorToast(activity);
        sessionPresenter.progressDialogManager.dismissAll();
    }
}
