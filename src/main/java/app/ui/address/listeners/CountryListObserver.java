/*
 * Loads a received country list into the two pickers of the address form and sets the phone
 * picker's texts. The country picker gets only names, which the repository builds from one of two
 * lists. For international delivery that list has the United Kingdom removed; otherwise it is the
 * whole list. The phone picker always receives the full list. The footer note depends on whether
 * the form is for a home address, and onComplete releases the loader dialog.
 */
package app.ui.address.listeners;

import com.syrolio.fragments.ixsafen.EnterAddressFragment;
import com.syrolio.webservice.entities.DcaCountry;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CountryListObserver extends SingleViewObserver {
    public final EnterAddressFragment fragment;

    public CountryListObserver(EnterAddressFragment enterAddressFragment, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.fragment = enterAddressFragment;
    }

    @Override
    public void onValue(Object obj) {
        List list = (List) obj;
        EnterAddressFragment enterAddressFragment = this.fragment;
        if (enterAddressFragment.isInternationalDelivery) {
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DcaCountry dcaCountry = (DcaCountry) it.next();
                // The match ignores case, so a name that differs only in case is also dropped. For
                // example, a list of three countries that includes "United Kingdom" yields two
                // names.
                if (!dcaCountry.getCountryName().equalsIgnoreCase("united kingdom")) {
                    arrayList.add(dcaCountry);
                }
            }
            enterAddressFragment.setCountryPickerValues(enterAddressFragment.countryRepository.toCountryNames(arrayList));
        } else {
            enterAddressFragment.setCountryPickerValues(enterAddressFragment.countryRepository.toCountryNames(list));
        }
        enterAddressFragment.phonePicker.setHeaderText(enterAddressFragment.getText(R.string.activity_complete_profile_phone_number_header));
        // The list is copied into a new ArrayList, so the phone picker gets every country whatever
        // filter the country picker used.
        enterAddressFragment.phonePicker.setPickerValues(new ArrayList(list));
        if (enterAddressFragment.isHomeAddress) {
            enterAddressFragment.phonePicker.setFooterText(enterAddressFragment.getContext().getString(R.string.prescriptions_phone_footer_note_uk_delivery));
        } else {
            enterAddressFragment.phonePicker.setFooterText(enterAddressFragment.getContext().getString(R.string.prescriptions_phone_footer_note_international_delivery));
        }
    }

    @Override
    public void onComplete() {
        this.fragment.loader.releaseDialog();
    }
}
