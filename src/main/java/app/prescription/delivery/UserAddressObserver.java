/*
 * Starts the delivery address flow from a loaded user: stores the user's address in arguments,
 * then looks up the country name asynchronously, with AddressLookupObserver handling the name and
 * AddressErrorObserver the failure.
 */
package app.prescription.delivery;

import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.functions.Consumer;

public final class UserAddressObserver implements Consumer {

    public final PrescriptionDeliveryViewModel viewModel;

    public UserAddressObserver(PrescriptionDeliveryViewModel viewModel_) {
        this.viewModel = viewModel_;
    }

    @Override
    public final void accept(Object o) {
        PrescriptionDeliveryViewModel viewModel = this.viewModel;

        DcaUser it = (DcaUser) o;
        viewModel.arguments.putSerializable("address", it.toAddress());

        // Added to the view model's disposables so the lookup is disposed along with them.
        viewModel.disposables.add(viewModel.deliveryRepository.getCountryNameAsync(it.getCountryId())
                .subscribe(new AddressLookupObserver(viewModel, it), new AddressErrorObserver(viewModel)));
    }
}
