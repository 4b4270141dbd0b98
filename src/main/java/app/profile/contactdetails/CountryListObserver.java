/*
 * Turns a loaded list of countries into three lists for the emergency contact phone picker:
 * country names, dial codes and ids. The lists are built from the same ArrayList, so entry i in
 * each list describes the same country. The ErrorHandlingView is passed to SingleViewObserver.
 */
package app.profile.contactdetails;

import com.syrolio.webservice.entities.DcaCountry;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

public class CountryListObserver extends SingleViewObserver {

    public final EmergencyContactFragment fragment;

    public CountryListObserver(EmergencyContactFragment fragment, ErrorHandlingView view) {
        super(view);
        this.fragment = fragment;
    }

    @Override
    public void onValue(Object value) {
        // The cast is unchecked, so a value that is not a list of DcaCountry fails only when an
        // element is first read as one.
        List<DcaCountry> countries = (List<DcaCountry>) value;
        // The value is copied into an ArrayList because that is the type the three NavigationKt
        // helpers take.
        ArrayList<DcaCountry> countryList = new ArrayList<>(countries);
        ArrayList<String> countryNames = NavigationKt.countryNames(countryList);
        ArrayList<String> countryPhoneCodes = NavigationKt.countryDialCodes(countryList);
        ArrayList<String> countryIds = NavigationKt.countryIds(countryList);
        fragment.phonePicker.setPickerLists(countryNames, countryPhoneCodes, countryIds, 0);
    }
}
