/*
 * Click listener that posts a fresh Event wrapping a plain marker object to the delivery view
 * model's alertEvent; postValue lets the click be reported from any thread.
 */
package app.prescriptions.ui;

import android.view.View;

import app.appointment.detail.Event;
import app.prescription.delivery.PrescriptionDeliveryViewModel;

public final class PharmacyClickListener implements View.OnClickListener {
    public final PrescriptionDeliveryViewModel presenter;

    public PharmacyClickListener(PrescriptionDeliveryViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        presenter.alertEvent.postValue(new Event<>(new Object()));
    }
}
