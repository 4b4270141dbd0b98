/*
 * Observer that sets submitEnabled to true on any change, ignoring the value, so the next false
 * submission shows an error again.
 */
package app.appointment;

public final class SuccessObserver implements androidx.lifecycle.Observer {
    public final PostAppointmentViewModel viewModel;

    public SuccessObserver(PostAppointmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object postcode) {
        this.viewModel.submitEnabled.setValue(Boolean.TRUE);
    }
}
