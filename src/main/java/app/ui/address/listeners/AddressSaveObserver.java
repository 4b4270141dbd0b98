/*
 * Turns the country found for the picker's selection into the address form's results. Two events
 * go out on the fragment's pageState bus, in a fixed order. First comes a
 * VerificationAddressResult, built from the house number, street, second line, city and postcode
 * fields plus the country name. Then comes an AddressResult that pairs a DcaAddress with a
 * DcaContactNumber. Both read the form fields at the moment the country arrives, so edits made
 * after that point are not in them.
 */
package app.ui.address.listeners;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaVerificationAddress;

import app.event.bus.EventBus;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class AddressSaveObserver extends SingleViewObserver {
    public final EnterAddressFragment fragment;

    public AddressSaveObserver(EnterAddressFragment enterAddressFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = enterAddressFragment;
    }

    @Override
    public void onValue(Object obj) {
        // The value is the country matched by name in EnterAddressSubmitClickListener.
        DcaCountry dcaCountry = (DcaCountry) obj;
        EnterAddressFragment enterAddressFragment = this.fragment;
        EventBus pageState = enterAddressFragment.pageState;
        DcaVerificationAddress dcaVerificationAddress = new DcaVerificationAddress(enterAddressFragment.houseNumberEditText.getSelectedValue(), enterAddressFragment.streetNameEditText.getSelectedValue(), enterAddressFragment.address2EditText.getSelectedValue(), enterAddressFragment.cityEditText.getSelectedValue(), enterAddressFragment.postcodeEditText.getSelectedValue(), dcaCountry.getCountryId());
        pageState.publish(new EnterAddressFragment.VerificationAddressResult(dcaVerificationAddress, dcaCountry.getCountryName()));
        // This address starts from the first-line field, not from house number and street, and it
        // carries the phone value as its last argument.
        DcaAddress dcaAddress = new DcaAddress(enterAddressFragment.address1EditText.getSelectedValue(), enterAddressFragment.address2EditText.getSelectedValue(), enterAddressFragment.cityEditText.getSelectedValue(), enterAddressFragment.postcodeEditText.getSelectedValue(), dcaCountry.getCountryId(), enterAddressFragment.phonePicker.getSelectedPhoneValue());
        DcaContactNumber dcaContactNumber = new DcaContactNumber();
        // The phone value and its international code are stored separately, though both come from
        // the same phone picker.
        dcaContactNumber.setPhoneNumber(enterAddressFragment.phonePicker.getSelectedPhoneValue());
        dcaContactNumber.setInternationalCode(enterAddressFragment.phonePicker.getSelectedCountryCode());
        pageState.publish(new EnterAddressFragment.AddressResult(dcaAddress, dcaContactNumber));
    }
}
