/*
 * Error callback for TorbeVanViewModel's scan stream: it calls showRefreshing, emits a Unit Event
 * through the eventFactory$delegate LiveData, then logs an analytics event through
 * amplitudeManager.
 */
package app.viewmodel;

import app.appointment.detail.Event;

import kotlin.Unit;

public final class CimarScanErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final TorbeVanViewModel viewModel;

    public CimarScanErrorConsumer(TorbeVanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        ((Throwable) o).getMessage();
        viewModel.showRefreshing();
        ((androidx.lifecycle.MutableLiveData) viewModel.eventFactory$delegate.getValue()).setValue(new Event(Unit.INSTANCE));
        // When loading is true the medical-history event name is used; otherwise the
        // post-appointment name is used.
        viewModel.amplitudeManager.logEvent2(viewModel.eventBuilder.start(viewModel.loading
                ? "patient - medical history - errored cimar scan"
                : "patient - post appointment - errored cimar scan").build());
    }
}
