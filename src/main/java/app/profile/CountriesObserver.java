/*
 * Handles the loaded country list for the edit-contact screen. It releases the loader, stores a
 * copy of the list on the activity, and fills the phone picker. Only then does it ask the activity
 * to load the contact.
 */
package app.profile;

import com.syrolio.webservice.entities.DcaCountry;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the countries into the phone picker, then fills the form from the contact being edited.
 */
public class CountriesObserver extends SingleViewObserver<List<DcaCountry>> {

    public final EmergencyContactEditActivity activity;

    public CountriesObserver(EmergencyContactEditActivity activity, ErrorHandlingView view) {
        super(view);
        this.activity = activity;
    }

    @Override
    public void onValue(List<DcaCountry> value) {
        activity.loaderManager.releaseDialog();
        // A new ArrayList holding the emitted countries.
        ArrayList<DcaCountry> countries = new ArrayList<>(value);
        activity.countries = countries;
        // The three lists are built from the same countries in the same order, so their positions
        // line up.
        activity.phonePicker.setPickerLists(NavigationKt.countryNames(countries), NavigationKt.countryDialCodes(countries),
                NavigationKt.countryIds(countries), 0);
        // Runs last, after the countries and the picker lists are in place.
        activity.loadContact();
    }
}
