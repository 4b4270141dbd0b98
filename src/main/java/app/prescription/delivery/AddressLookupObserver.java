/*
 * Receives the country name looked up for a user, hides the loading state, and joins the user's
 * stored address into one comma-separated line emitted through
 * PrescriptionDeliveryViewModel.refreshSignal.
 */
package app.prescription.delivery;

import app.lifecycle.NavigationKt;

import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaUser;

import io.reactivex.functions.Consumer;

public final class AddressLookupObserver implements Consumer {

    public final PrescriptionDeliveryViewModel viewModel;
    public final DcaUser user;

    public AddressLookupObserver(PrescriptionDeliveryViewModel viewModel_, DcaUser user) {

        this.viewModel = viewModel_;
        this.user = user;
    }

    @Override
    public final void accept(Object o) {
        PrescriptionDeliveryViewModel viewModel = this.viewModel;
        DcaUser user = this.user;
        String countryName = (String) o;
        viewModel.hideLoading();

        DcaAddress address = user.toAddress();
        StringBuilder builder = new StringBuilder();
        builder.append(address.getAddressLine1());

        String formattedAddressLine2 = NavigationKt.isNullOrEmpty(address.getAddressLine2()) ? "" : ", " + address.getAddressLine2();
        builder.append(formattedAddressLine2);
        builder.append(", ");
        builder.append(address.getCity());
        builder.append(", ");
        builder.append(address.getPostcode());
        builder.append(", ");
        builder.append(countryName);

        PrescriptionDeliveryViewModel.refreshSignal.onNext(builder.toString());
    }
}
