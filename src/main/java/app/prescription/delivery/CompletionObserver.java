package app.prescription.delivery;

import app.appointment.detail.Event;

import io.reactivex.functions.Action;

public final class CompletionObserver implements Action {

    public final PrescriptionCollectionViewModel viewModel;

    public CompletionObserver(PrescriptionCollectionViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void run() {
        PrescriptionCollectionViewModel viewModel = this.viewModel;

        // Tracking runs before the dialog event. The tracked event carries the selected pharmacy
        // id as its properties.
        viewModel.preferences
                .trackEvent(viewModel.navigator
                        .createEvent("patient - prescriptions - completed fulfilment")
                        .withProperties(viewModel.selectedPharmacyId)
                        .build()
                );

        viewModel.showDialogEvent.l(
                new Event<>(new Object())
        );
    }
}
