/*
 * Fills the prescription details screen from the patient's user record: by prescription type it
 * shows either the patient's saved address or the international delivery address in
 * pharmacyDetails. The international branch also sets nextStepsText with the delivery contact
 * phone number; when neither branch matches, nothing is written.
 */
package app.prescription.delivery;

import app.appointment.detail.AppointmentUiUtils;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaPrescriptionType;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import io.reactivex.functions.Consumer;

public final class AddressObserver implements Consumer {

    public final PrescriptionDetailsViewModel viewModel;
    public final boolean isCollection;
    public final DcaAddress address;

    public AddressObserver(
            PrescriptionDetailsViewModel viewModel,
            boolean isCollection,
            DcaAddress address
    ) {
        this.viewModel = viewModel;
        this.isCollection = isCollection;
        this.address = address;
    }

    @Override
    public final void accept(Object o) {
        PrescriptionDetailsViewModel viewModel = this.viewModel;
        boolean isCollection = this.isCollection;
        DcaAddress address = this.address;
        DcaUser it = (DcaUser) o;

        String patientSavedAddress = it.getAddressLine1()
                + ", " + it.getCity()
                + ", " + it.getPostcode()
                + ", " + it.getCountryName();
        // Delivery prescriptions and collections both show the patient's saved address, formatted
        // over several lines.
        if (viewModel.prescription.getPrescriptionType() == DcaPrescriptionType.PRESCRIPTION_TYPE_DELIVERY || isCollection) {
            viewModel.pharmacyDetails.setValue(
                    AppointmentUiUtils.formatMultilineText(
                            patientSavedAddress)
            );
        } else if (viewModel.prescription.getPrescriptionType() == DcaPrescriptionType.PRESCRIPTION_TYPE_INTERNATIONAL
                || viewModel.prescription.getPrescriptionType() == null && address != null) {
            // Because && binds tighter than ||, this runs for international prescriptions, or for
            // untyped ones when an address was passed; that address is only null-checked, and the
            // shown text comes from the prescription.
            viewModel.nextStepsText.setValue(
                    viewModel.context.getResources().getString(
                            R.string.prescription_details_what_next_international_delivery_text,
                            viewModel.prescription.getInternationalDeliveryContactPhoneNumber()
                    )
            );
            viewModel.pharmacyDetails.setValue(
                    AppointmentUiUtils.formatMultilineText(
                            viewModel.prescription.getInternationalDeliveryAddress()
                    )
            );
        }
    }
}
