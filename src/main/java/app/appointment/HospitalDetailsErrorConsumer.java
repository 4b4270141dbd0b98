package app.appointment;

import io.reactivex.functions.Consumer;

/**
 * On any error it calls viewModel.hideLoading(), which hides the loader and shows the error; the
 * throwable itself is not read.
 */
public final class HospitalDetailsErrorConsumer<T> implements Consumer<Throwable> {

    public final AppointmentViewModel viewModel;

    public HospitalDetailsErrorConsumer(AppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.hideLoading();
    }
}
