/*
 * Builds the address entry screen from its arguments and fills it from two loads: the country
 * list, and either the home address or the current user. onCreateView reads three boolean
 * arguments and shapes the layout from them. onStart starts the loads, hands each result to an
 * observer that is given this fragment, and sets the header's submit and back listeners.
 * populateAddressFields and setCountryPickerValues fill the fields and the country picker from
 * loaded data. onDetach cancels pending work in both repositories, and AddressResult is the type
 * PrescriptionsDeliveryFragment listens for.
 */
package com.syrolio.fragments.ixsafen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.views.DcaScrollView;
import com.syrolio.webservice.entities.DcaAddress;
import com.syrolio.webservice.entities.DcaContactNumber;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaVerificationAddress;
import com.perkbox.medical.R;

import app.common.util.helpers.ActivityLauncher;
import app.lifecycle.NavigationKt;
import app.booking2.CountryRepository;
import app.booking2.MarkerInterface;
import app.booking2.UserRepository;
import app.booking2.VerificationStatusSource;
import app.event.bus.EventBus;
import app.loader.BaseFragment;
import app.ui.address.listeners.AddressPreselectObserver;
import app.ui.address.listeners.CountryListObserver;
import app.ui.address.listeners.EnterAddressBackClickListener;
import app.ui.address.listeners.EnterAddressSubmitClickListener;
import app.ui.address.listeners.VerificationAddressObserver;
import app.widgets.DualButtonView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class EnterAddressFragment extends BaseFragment {

    /**
     * Supplies the home address or the current user for the prefill; its pending work is cancelled
     * in onDetach.
     */
    public UserRepository addressRepository;

    /**
     * Loads the country list once per onStart; it is cancelled together with the address
     * repository in onDetach.
     */
    public CountryRepository countryRepository;

    /*
     * Fields.
     */

    public DualButtonView header;

    /**
     * Holds the house number and street fields, and is hidden as a whole when the screen is opened
     * from prescriptions.
     */
    public ViewGroup addressLineLayout;

    public DcaGreyEditText houseNumberEditText;

    public DcaGreyEditText streetNameEditText;

    public DcaGreyEditText cityEditText;

    public DcaGreyEditText postcodeEditText;

    public DcaGreyEditText address1EditText;

    public DcaGreyEditText address2EditText;

    public DcaGreyPicker countryPicker;

    public DcaGreyPhonePicker phonePicker;

    public DcaScrollView scrollView;

    /*
     * States and arguments.
     */

    public boolean isHomeAddress;

    public boolean isFromPrescriptions;

    public boolean isInternationalDelivery;

    /**
     * Used in onStart only, and only on the non-home path, where it is cast to
     * VerificationStatusSource to get its main scheduler.
     */
    public MarkerInterface presenter;

    public EventBus pageState;

    /*
     * Constants.
     */

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /*
     * Nested types.
     */

    public static class AddressResult {

        /**
         * Pairs an entered address with its contact number; PrescriptionsDeliveryFragment listens
         * for this type through its view model's stringProvider.
         */
        public AddressResult(DcaAddress address, DcaContactNumber contactNumber) {
            this.address = address;
            this.contactNumber = contactNumber;
        }

        public final DcaAddress address;

        public final DcaContactNumber contactNumber;
    }

    public static class VerificationAddressResult {

        public VerificationAddressResult(
                DcaVerificationAddress verificationAddress, String verificationCode) {
            this.verificationAddress = verificationAddress;
            this.verificationCode = verificationCode;
        }

        public final DcaVerificationAddress verificationAddress;

        public final String verificationCode;
    }

    public interface AddressSelectionListener {
    }

    /*
     * Lifecycle.
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the container argument is unused and the root's layout
        // params are not resolved against a container.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_enter_address, null);

        // Without an arguments bundle all three flags stay false, which gives the default layout:
        // an editable country list, the house number and street line, and the delivery title.
        if (NavigationKt.isNotNull(this.getArguments())) {
            // Each flag defaults to false when its key is absent from the bundle.
            this.isHomeAddress = this.getArguments().getBoolean("isHomeAddress", false);
            this.isFromPrescriptions = this.getArguments().getBoolean("isFromPrescriptions", false);
            this.isInternationalDelivery = this.getArguments().getBoolean("isInternationalDelivery", false);
        }

        this.header = (DualButtonView) view.findViewById(R.id.header_section_view);

        this.addressLineLayout = (ViewGroup) view.findViewById(R.id.address_line_layout);
        this.houseNumberEditText = (DcaGreyEditText) view.findViewById(R.id.house_number_edit_text);
        this.streetNameEditText = (DcaGreyEditText) view.findViewById(R.id.street_name_edit_text);
        this.address1EditText = (DcaGreyEditText) view.findViewById(R.id.address_1_edit_text);
        this.cityEditText = (DcaGreyEditText) view.findViewById(R.id.city_edit_text);
        this.postcodeEditText = (DcaGreyEditText) view.findViewById(R.id.postcode_edit_text);
        this.address2EditText = (DcaGreyEditText) view.findViewById(R.id.address_2_edit_text);
        this.countryPicker = (DcaGreyPicker) view.findViewById(R.id.country_picker);

        this.phonePicker = (DcaGreyPhonePicker) view.findViewById(R.id.phone_picker);

        this.scrollView = (DcaScrollView) view.findViewById(R.id.scroll_view);

        /*
         * Setup UI.
         */

        this.header.setTitleText(R.string.prescription_delivery_title);

        this.header.showPositiveButton();

        this.phonePicker.setVisibility(View.VISIBLE);

        // A home address keeps its country fixed: the picker is disabled and its listAllowed flag
        // is cleared.
        if (this.isHomeAddress) {
            this.countryPicker.setEnabled(false);
            this.countryPicker.listAllowed = false;
        }

        // Prescriptions use a single first-line field instead of the house number and street pair.
        if (this.isFromPrescriptions) {
            this.addressLineLayout.setVisibility(View.GONE);
            this.address1EditText.setVisibility(View.VISIBLE);
        }

        // Replaces the title set above, so the international title applies whatever the other two
        // flags are.
        if (this.isInternationalDelivery) {
            this.header.setTitleText(R.string.prescription_current_address_title);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Each repository's pending work is cancelled once the fragment has left its activity,
        // after super.onDetach has run.
        this.addressRepository.cancelAll();

        this.countryRepository.cancelAll();
    }

    /*
     * View-model.
     */

    @Override
    public void bindViewModel() {

    }

    /*
     * Business logic.
     */

    @Override
    public void onStart() {
        super.onStart();

        /*
         * Load country list.
         */

        this.loader.show(this.getContext());

        // The country list is loaded once here. The prefill below pairs the same list with the
        // address, so it runs after the pickers hold the list.
        Observable<List<DcaCountry>> countries = this.countryRepository.loadCountries().cache();
        // The observer is given this fragment twice and is itself a disposable, so it is added to
        // disposables with the others.
        CountryListObserver countryListObserver = new CountryListObserver(this, this);
        countries.subscribe(countryListObserver);
        this.disposables.add(countryListObserver);

        /*
         * Populate fields.
         */

        this.loader.show(this.getContext());

        if (this.isHomeAddress) {
            // Zips the home address with the cached country list into a Pair; singleOrError makes
            // the zip fail unless the country stream emits exactly one list and then completes.
            Single single = Single.zip(
                    this.addressRepository.getHomeAddress(),
                    countries.singleOrError(),
                    androidx.core.util.Pair::new);
            AddressPreselectObserver addressPreselectObserver = new AddressPreselectObserver(this, this);
            single.subscribe(addressPreselectObserver);
            this.disposables.add(addressPreselectObserver);
        } else {
            // Throws ClassCastException if the presenter is not a VerificationStatusSource.
            VerificationStatusSource verificationStatusSource = (VerificationStatusSource) this.presenter;
            // Same pairing for the current user; observeOn moves the observer's callbacks to the
            // main scheduler, which the home branch does not do.
            Single single = Single.zip(
                    ActivityLauncher.toSingle(this.addressRepository.fetchCurrentUser()),
                    countries.singleOrError(),
                    androidx.core.util.Pair::new).observeOn(verificationStatusSource.scheduler.getMainScheduler());
            VerificationAddressObserver verificationAddressObserver = new VerificationAddressObserver(this, this);
            single.subscribe(verificationAddressObserver);
            this.disposables.add(verificationAddressObserver);
        }

        /*
         * Set listeners.
         */

        this.header.setPositiveButtonListener(new EnterAddressSubmitClickListener(this));
        this.header.setNegativeButtonListener(new EnterAddressBackClickListener(this));
    }

    /**
     * countries is a raw List that is copied into an ArrayList<DcaCountry> for each picker item,
     * so it must hold DcaCountry elements.
     */
    public static void populateAddressFields(EnterAddressFragment that, DcaAddress address, List countries) {
        // Only the two address lines, the city and the postcode are filled; the house number and
        // street name fields are left as they are.
        that.address1EditText.setPreselectedValue(address.getAddressLine1());
        that.address2EditText.setPreselectedValue(address.getAddressLine2());
        that.cityEditText.setPreselectedValue(address.getCity());
        that.postcodeEditText.setPreselectedValue(address.getPostcode());
        // The picker can hold fewer countries than the list (abroad, all but the UK), so the index is that of the
        // country's name among the picker's own values.
        for (int i = 0; i < that.countryPicker.pickerItems.size(); i++) {
            // Example: picker values France and Spain with an address whose country id equals
            // Spain's id; i = 1 matches and index 1 is preselected. If several items match, the
            // last call wins; if none match, no preselection is made.
            if (NavigationKt.isNonNullAndEquals(address.getCountryId(), NavigationKt.findCountryIdByName(that.countryPicker.pickerItems.get(i).getValue(), new ArrayList<DcaCountry>(countries)))) {
                that.countryPicker.setPreselectedValue(i);
            }
        }

        // The phone picker's index comes from the address's country id, not from the country
        // picker, and the address's phone number is preselected alongside it.
        that.phonePicker.setPreselectedValues(
                that.phonePicker.indexOfCountryCode(address.getCountryId()), address.getPhoneNumber());
    }

    public final void setCountryPickerValues(List<String> countryList) {
        // The list is copied before it is handed to the picker.
        this.countryPicker.setPickerValues(new ArrayList<>(countryList));

        // Home addresses get the UK delivery footer note under the picker.
        if (this.isHomeAddress) {
            this.countryPicker.setFooterText(
                    this.getContext().getString(R.string.prescriptions_country_footer_note_uk_delivery));
        }
    }
}
