/*
 * Failure handler for LegacyBookingPresenter.load. It drops all of the presenter's subscriptions
 * and hides the progress dialog, so the screen leaves its loading state without navigating
 * anywhere.
 */
package app.booking.presenter;

import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public final class LegacyErrorConsumer implements io.reactivex.functions.Consumer {
    public final LegacyBookingPresenter presenter;

    @Override
    public final void accept(Object t) {
        LegacyBookingPresenter bpresenter = this.presenter;

        Throwable throwable = (Throwable) t;
        CompositeDisposable disposables = bpresenter.disposables;
        disposables.clear();
        ProgressDialogManager dlg = bpresenter.preferences;
        dlg.releaseDialog();
    }

    public LegacyErrorConsumer(LegacyBookingPresenter presenter) {
        this.presenter = presenter;
    }
}
