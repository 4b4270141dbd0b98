/*
 * Handles the address entry result: when it carries an address, stores it and the contact number
 * in the view model's arguments and emits the full address with its country name through
 * refreshSignal.
 */
package app.prescription.delivery;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;

import io.reactivex.functions.Consumer;

public final class AddressSelectedObserver implements Consumer {

    public final PrescriptionDeliveryViewModel viewModel;

    public AddressSelectedObserver(PrescriptionDeliveryViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object o) {
        PrescriptionDeliveryViewModel viewModel = this.viewModel;
        EnterAddressFragment.AddressResult result = (EnterAddressFragment.AddressResult) o;

        DcaAddress address = result.address;
        DcaContactNumber contactNumber = result.contactNumber;
        // A result without an address is ignored, leaving arguments and refreshSignal untouched;
        // the contact number is stored even when null, provided the address is present.
        if (address != null) {
            viewModel.arguments.putSerializable("address", address);
            viewModel.arguments.putSerializable("contactNumber", contactNumber);
            PrescriptionDeliveryViewModel.refreshSignal.onNext(address.getFullAddressWithCountry(
                    viewModel.deliveryRepository.getCountryNameById(address.getCountryId()))
            );
        }
    }
}
