/*
 * Restarts the booking wizard on click and republishes whether it now counts as finished through
 * finishEnabledData.
 */
package app.booking;

import android.view.View;

import app.appointment.detail.SingleEventLiveData;
import app.wizard.WizardViewModel;

public final class FinishEnabledClickListener implements View.OnClickListener {
	public final BookingExitObserver viewModel;

	@Override
	public final void onClick(View view) {
		WizardViewModel wizardViewModel = viewModel.activity.getWizardViewModel();
		// start must run before isFinished is read so that the published value reflects the
		// restarted wizard.
		wizardViewModel.wizard.start();
		SingleEventLiveData finishEnabled = wizardViewModel.finishEnabledData;
		finishEnabled.setValue(wizardViewModel.wizard.isFinished());
	}

	public FinishEnabledClickListener(BookingExitObserver viewModel) {
		this.viewModel = viewModel;
	}
}
