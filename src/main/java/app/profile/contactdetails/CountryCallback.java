/*
 * Fills the country picker and the phone picker's code lists from a loaded country list,
 * preselecting the user's country when it is non-empty. UserLoadCallback creates it with the
 * fragment as both target and error view, leaving failures to SingleViewObserver.
 */
package app.profile.contactdetails;

import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaUser;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

public class CountryCallback extends SingleViewObserver {

    public final ContactDetailsFragment fragment;
    public final DcaUser user;

    public CountryCallback(ContactDetailsFragment fragment, ErrorHandlingView view, DcaUser user) {
        super(view);
        this.fragment = fragment;
        this.user = user;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onValue(Object value) {

        // A null list leaves both pickers unchanged.
        List arrayList = (List) value;
        if (arrayList != null) {
            // Copied into an ArrayList of DcaCountry for the NavigationKt helpers.
            ArrayList<DcaCountry> list = new ArrayList<>(arrayList);
            fragment.countryPicker.setPickerValues(NavigationKt.countryNames(list));
            if (NavigationKt.isNotNullOrEmpty(user.getCountryName())) {
                fragment.countryPicker.setValue(user.getCountryName());
            }
            ContactDetailsFragment contactFragment = fragment;

            // All three phone lists are derived from the same copied country list and passed in
            // one call; the last argument is 0.
            ArrayList<String> codes = NavigationKt.countryDialCodesWithNames(list);
            ArrayList<String> codes2 = NavigationKt.countryDialCodes(list);
            ArrayList<String> ids = NavigationKt.countryIds(list);
            contactFragment.phonePicker.setPickerLists(codes, codes2, ids, 0);
        }
    }
}
