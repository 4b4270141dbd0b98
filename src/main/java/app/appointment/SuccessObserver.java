package app.appointment;

public final class SuccessObserver implements v.r.p {
    public final PostAppointmentViewModel viewModel;

    public SuccessObserver(PostAppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Any emitted value re-enables submit; the value itself is ignored.
     */
    @Override
    public final void d(Object postcode) {
        this.viewModel.submitEnabled.l(Boolean.TRUE);
    }
}
