/*
 * Failure handler for BookingPresenter.load. It clears every presenter subscription and releases
 * the progress dialog, so the loading state ends without any navigation or message to the user.
 */
package app.booking.presenter;

import app.patientapi.ProgressDialogManager;

import io.reactivex.disposables.CompositeDisposable;

public final class PresenterErrorConsumer implements io.reactivex.functions.Consumer {
    public final BookingPresenter presenter;

    @Override
    public final void accept(Object t) {
        BookingPresenter bpresenter = this.presenter;

        Throwable throwable = (Throwable) t;
        CompositeDisposable disposables = bpresenter.disposables;
        disposables.clear();
        ProgressDialogManager dlg = bpresenter.preferences;
        dlg.releaseDialog();
    }

    public PresenterErrorConsumer(BookingPresenter presenter) {
        this.presenter = presenter;
    }
}
