/*
 * Click listener that sets a new Event around a marker object on the collection view model's
 * loadEvent; setValue means it must run on the main thread.
 */
package app.prescriptions.ui;

import android.view.View;

import app.appointment.detail.Event;
import app.prescription.delivery.PrescriptionCollectionViewModel;

public final class ReviewOrderClickListener implements View.OnClickListener {
    public final PrescriptionCollectionViewModel presenter;

    public ReviewOrderClickListener(PrescriptionCollectionViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.loadEvent.setValue(new Event<>(new Object()));
    }
}
