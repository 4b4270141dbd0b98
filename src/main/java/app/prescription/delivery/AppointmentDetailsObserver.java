/*
 * Handles refreshed appointment details for the order screen: it replaces the bundle's
 * prescription with the matching one from the new details, then fires an alert event and a bundle
 * event carrying that bundle.
 */
package app.prescription.delivery;

import android.os.Bundle;

import app.appointment.detail.Event;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaPrescription;

import io.reactivex.functions.Consumer;

public final class AppointmentDetailsObserver implements Consumer {

    public final PrescriptionOrderViewModel viewModel;
    public final DcaPrescription prescription;
    public final Bundle bundle;

    public AppointmentDetailsObserver(
            PrescriptionOrderViewModel viewModel,
            DcaPrescription prescription,
            Bundle bundle
    ) {
        this.viewModel = viewModel;
        this.prescription = prescription;
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object o) {
        PrescriptionOrderViewModel viewModel = this.viewModel;
        DcaPrescription prescription = this.prescription;
        Bundle bundle = this.bundle;

        DcaAppointmentDetails it = (DcaAppointmentDetails) o;
        // Matched by the held prescription's patient full name; with no match the bundle keeps the
        // prescription it already had.
        DcaPrescription refreshedPrescription = it.getPrescription(prescription.getPatientFullName());
        if (refreshedPrescription != null) {
            bundle.putSerializable("prescription", refreshedPrescription);
        }

        // The alert event is set before the bundle event, so observers see them in that order.
        viewModel.alertEvent.setValue(
                new Event<>(new Object())
        );
        viewModel.bundleEvent.setValue(
                new Event<>(bundle)
        );
    }
}
