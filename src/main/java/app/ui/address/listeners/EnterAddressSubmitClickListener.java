/*
 * Validates the address form on submit, then either marks the failed fields or starts saving.
 * Which fields are required depends on isFromPrescriptions: that flow checks the first address
 * line, while the other flow checks house number and street name. Both flows also check city,
 * postcode, country and phone, and for a home address they check the phone again through z. On
 * failure, each empty field gets its error text and the scroll view jumps to the first one. On
 * success, the loader is shown, the country is resolved asynchronously and AddressSaveObserver
 * publishes the results.
 */
package app.ui.address.listeners;

import android.view.View;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaCountry;
import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class EnterAddressSubmitClickListener implements View.OnClickListener {
    public final EnterAddressFragment fragment;

    @Override
    public final void onClick(View view) {
        // z holds the home-address phone check, and z2 records whether the form failed validation.
        boolean z;
        EnterAddressFragment enterAddressFragment = this.fragment;
        enterAddressFragment.hideKeyboard();
        boolean z2 = false;
        // A home address also needs a valid phone number
        if (enterAddressFragment.isHomeAddress) {
            z = enterAddressFragment.phonePicker.isValid();
        } else {
            // A non-home address skips the extra check, so for it z can never fail the form on its
            // own.
            z = true;
        }
        if (enterAddressFragment.isFromPrescriptions) {
            // An isEmpty() result of true counts as a failed field here, which is the opposite
            // sense of isValid().
            if (enterAddressFragment.address1EditText.isEmpty().booleanValue() || enterAddressFragment.cityEditText.isEmpty().booleanValue() || enterAddressFragment.postcodeEditText.isEmpty().booleanValue() || !enterAddressFragment.countryPicker.isValid() || !enterAddressFragment.phonePicker.isValid() || !z) {
                z2 = true;
            } else {
                z2 = false;
            }
        } else if (enterAddressFragment.houseNumberEditText.isEmpty().booleanValue() || enterAddressFragment.streetNameEditText.isEmpty().booleanValue() || enterAddressFragment.cityEditText.isEmpty().booleanValue() || enterAddressFragment.postcodeEditText.isEmpty().booleanValue() || !enterAddressFragment.countryPicker.isValid() || !enterAddressFragment.phonePicker.isValid() || !z) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            // The scroll offset stays 0, the top of the scroll view, when none of the listed
            // fields is empty. That happens when only a validity check failed, such as a country
            // or phone value that is filled in but not valid.
            int i = 0;
            // Error marking does not follow the flow. Every one of the seven fields that is empty
            // gets an error, including one the current flow does not require.
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.houseNumberEditText.getSelectedValue())) {
                // Each text field is reset before its error is set, and the same reset-then-error
                // order is used for every field below.
                enterAddressFragment.houseNumberEditText.resetWithFooter();
                enterAddressFragment.houseNumberEditText.setError(enterAddressFragment.getString(R.string.address_house_number_error));
            }
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.streetNameEditText.getSelectedValue())) {
                enterAddressFragment.streetNameEditText.resetWithFooter();
                enterAddressFragment.streetNameEditText.setError(enterAddressFragment.getString(R.string.address_street_name_error));
            }
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.address1EditText.getSelectedValue())) {
                enterAddressFragment.address1EditText.resetWithFooter();
                enterAddressFragment.address1EditText.setError(enterAddressFragment.getString(R.string.profile_info_edit_address_line_1_error));
            }
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.cityEditText.getSelectedValue())) {
                enterAddressFragment.cityEditText.resetWithFooter();
                enterAddressFragment.cityEditText.setError(enterAddressFragment.getString(R.string.profile_info_edit_city_error));
            }
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.postcodeEditText.getSelectedValue())) {
                enterAddressFragment.postcodeEditText.resetWithFooter();
                enterAddressFragment.postcodeEditText.setError(enterAddressFragment.getString(R.string.profile_info_edit_postcode_error));
            }
            // The pickers use their own reset calls, showDefaultState and resetFieldStyles, before
            // their errors are set.
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.countryPicker.getSelectedValue())) {
                enterAddressFragment.countryPicker.showDefaultState();
                enterAddressFragment.countryPicker.setError(enterAddressFragment.getString(R.string.profile_info_edit_country_error));
            }
            // Only an empty phone value gets an error here; a phone that is filled in but not
            // valid fails validation with no message.
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.phonePicker.getSelectedPhoneValue())) {
                enterAddressFragment.phonePicker.resetFieldStyles();
                enterAddressFragment.phonePicker.setError(enterAddressFragment.getString(R.string.prescriptions_phone_error));
            }
            // Scroll to the first empty field
            if (NavigationKt.isNullOrEmpty(enterAddressFragment.address1EditText.getSelectedValue())) {
                // The target is the header's top plus the field's top. For example, a header top
                // of 40 and a field top of 300 scroll to y 340. The first address line is checked
                // ahead of the house number.
                i = enterAddressFragment.header.getTop() + enterAddressFragment.address1EditText.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.houseNumberEditText.getSelectedValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.houseNumberEditText.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.streetNameEditText.getSelectedValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.streetNameEditText.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.cityEditText.getSelectedValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.cityEditText.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.postcodeEditText.getSelectedValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.postcodeEditText.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.countryPicker.getSelectedValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.countryPicker.getTop();
            } else if (NavigationKt.isNullOrEmpty(enterAddressFragment.phonePicker.getSelectedPhoneValue())) {
                i = enterAddressFragment.header.getTop() + enterAddressFragment.phonePicker.getTop();
            }
            enterAddressFragment.scrollView.scrollTo(0, i);
            // Returning here means no loader is shown and no save starts.
            return;
        }
        // The loader is shown before the country request is subscribed.
        enterAddressFragment.loader.show(enterAddressFragment.getContext());
        CompositeDisposable disposables = enterAddressFragment.disposables;
        // The country is looked up by the picker's selected name. The address objects are built only
        // once that country arrives, in AddressSaveObserver.
        Single<DcaCountry> single = enterAddressFragment.countryRepository.loadCountries().map(countries -> NavigationKt.findCountryByName(enterAddressFragment.countryPicker.getSelectedValue(), new java.util.ArrayList<>(countries))).firstOrError();
        // The fragment is passed twice: once as the form and once as the ErrorHandlingView.
        AddressSaveObserver addressSaveObserver = new AddressSaveObserver(enterAddressFragment, enterAddressFragment);
        single.subscribe(addressSaveObserver);
        // Adding the observer to the fragment's CompositeDisposable lets it be disposed together
        // with the other subscriptions held there.
        disposables.add(addressSaveObserver);
        if (enterAddressFragment.isFromPrescriptions) {
            // Back navigation runs right after subscribing, without waiting for the save observer
            // to receive its value.
            enterAddressFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public EnterAddressSubmitClickListener(EnterAddressFragment enterAddressFragment) {
        this.fragment = enterAddressFragment;
    }
}
