/*
 * Fills the sign-up phone picker's country lists from a loaded list of countries. The list is
 * copied once, and the three lists (names with dial codes, dial codes and ids) are all built from
 * that same copy before being handed to the picker together.
 */
package app.auth;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class SectionListObserver extends SingleViewObserver {

    public final SignUpActivity2 viewModel;

    public SectionListObserver(SignUpActivity2 signUpActivity2, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.viewModel = signUpActivity2;
    }

    @Override
    public void onValue(Object obj) {
        List list = (List) obj;
        ArrayList arrayList = new ArrayList(list);
        ArrayList<String> countryDialCodesWithNames = NavigationKt.countryDialCodesWithNames(arrayList);
        ArrayList<String> countryDialCodes = NavigationKt.countryDialCodes(arrayList);
        viewModel.phonePicker.setPickerLists(countryDialCodesWithNames, countryDialCodes, NavigationKt.countryIds(arrayList), 0);
    }
}
