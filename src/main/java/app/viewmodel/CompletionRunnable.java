/*
 * When a stream completes, posts a Unit Event to QuaviNorViewModel.events. Because it uses
 * postValue, run() may execute off the main thread.
 */
package app.viewmodel;

import app.appointment.detail.Event;

import kotlin.Unit;

public final class CompletionRunnable implements io.reactivex.functions.Action {
    public final QuaviNorViewModel viewModel;

    @Override
    public final void run() {
        viewModel.events.postValue(new Event<>(Unit.INSTANCE));
    }

    public CompletionRunnable(QuaviNorViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
