/*
 * Fills the address form of an EnterAddressFragment when a pair arrives that holds a verification
 * address and a country list. If the fragment's arguments hold an address under the "address" key,
 * that address wins and goes to populateAddressFields with the same country list. Only when there
 * is no such address are the fields preselected from the verification address, and then only for a
 * home address. onComplete releases the fragment's loader dialog.
 */
package app.ui.address.listeners;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaVerificationAddress;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.List;

public class AddressPreselectObserver extends SingleViewObserver {
    public final EnterAddressFragment fragment;

    public AddressPreselectObserver(EnterAddressFragment enterAddressFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = enterAddressFragment;
    }

    @Override
    public void onValue(Object obj) {
        // The first item of the pair is the verification address and the second is the country
        // list; both casts are unchecked.
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        if (NavigationKt.isNotNull(this.fragment.getArguments())) {
            DcaAddress dcaAddress = (DcaAddress) this.fragment.getArguments().getSerializable("address");
            if (NavigationKt.isNotNull(dcaAddress)) {
                EnterAddressFragment.populateAddressFields(this.fragment, dcaAddress, (List) pair.second);
                return;
            }
        }
        DcaVerificationAddress dcaVerificationAddress = (DcaVerificationAddress) pair.first;
        List list = (List) pair.second;
        // For any other address type nothing is preselected and the received country list goes
        // unused.
        if (this.fragment.isHomeAddress) {
            this.fragment.houseNumberEditText.setPreselectedValue(dcaVerificationAddress.getHouseNumber());
            this.fragment.streetNameEditText.setPreselectedValue(dcaVerificationAddress.getStreetName());
            this.fragment.address2EditText.setPreselectedValue(dcaVerificationAddress.getAddressLine2());
            this.fragment.cityEditText.setPreselectedValue(dcaVerificationAddress.getCity());
            this.fragment.postcodeEditText.setPreselectedValue(dcaVerificationAddress.getPostcode());
            // The country picker takes a position, so the repository turns the verification
            // address's country id into an index within the received list.
            this.fragment.countryPicker.setPreselectedValue(this.fragment.countryRepository.indexOfCountry(dcaVerificationAddress.getCountryId(), list));
        }
    }

    @Override
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }
}
