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

        // Tracking runs before the dialog event. The tracked event carries the chosen fulfilment
        // type (set by the review screen) as its option.
        viewModel.preferences
                .logEvent2(viewModel.navigator
                        .withEventName("patient - prescriptions - completed fulfilment")
                        .withOption(viewModel.selectedPharmacyId)
                        .build()
                );

        viewModel.showDialogEvent.setValue(
                new Event<>(new Object())
        );
    }
}
