/*
 * Fills BookingPhoneActivity's phone picker from a list of countries. The labels, dial codes and
 * ids are all derived from one copy of the list, so their positions line up, and 0 is passed as
 * the final argument.
 */
package app.signup;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class PickerValuesCallback extends SingleViewObserver {
    public final BookingPhoneActivity activity;

    public PickerValuesCallback(BookingPhoneActivity activity, ErrorHandlingView errorHandlingView) {
        super(errorHandlingView);
        this.activity = activity;
    }

    @Override
    public void onValue(Object o) {
        List countries = (List) o;
        // The list is copied into an ArrayList for the helper calls. A null value fails at the
        // copy.
        ArrayList countryList = new ArrayList<>(countries);
        activity.phonePicker.setPickerLists(NavigationKt.countryDialCodesWithNames(countryList), NavigationKt.countryDialCodes(countryList), NavigationKt.countryIds(countryList), 0);
    }
}
