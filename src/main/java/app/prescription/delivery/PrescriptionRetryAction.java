/*
 * Retries the e-prescription download: shows loading, then asks the repository to download by the
 * prescription's appointment id, with a PrescriptionFileObserver to end loading on success or show
 * refreshing on error.
 */
package app.prescription.delivery;

import app.functional.VoidAction;

public final class PrescriptionRetryAction implements VoidAction {

    public final PrescriptionDetailsViewModel viewModel;

    public PrescriptionRetryAction(PrescriptionDetailsViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void invoke() {
        PrescriptionDetailsViewModel viewModel = this.viewModel;
        viewModel.prescription.getAppointmentId();
        viewModel.showLoading();
        viewModel.prescriptionRepository
                .downloadEPrescription(
                        viewModel.prescription.getAppointmentId(),
                        new PrescriptionFileObserver(viewModel)
                );
    }
}
