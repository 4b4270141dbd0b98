/*
 * Fills BookFollowUpActivity's step-one view once the timezone data arrives. It sets timezones
 * filtered for regionCode, then the phone code options and the country names, and then applies the
 * default filters for the region. The emitted pair holds a list in first, used to find the
 * region's country, and a map in second, used both to filter the timezones and to apply the
 * defaults.
 */
package app.booking;

import androidx.core.util.Pair;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaTimezone;

import app.lifecycle.NavigationKt;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimezoneSubscriber extends SingleViewObserver {

    public final BookFollowUpActivity owner;
    public final String regionCode;

    public TimezoneSubscriber(
            final BookFollowUpActivity owner,
            final ErrorHandlingView errorHandlingView,
            final String regionCode) {
        super(errorHandlingView);
        this.owner = owner;
        this.regionCode = regionCode;
    }

    @Override
    public void onValue(final Object result) {
        Pair value = (Pair) result;
        final List<DcaTimezone> timezones =
                owner.reviewCoordinator.filterTimezones(regionCode, (Map) value.second);
        owner.stepOneView.setTimezones(timezones);
        // The phone and country pickers get their values before applyDefaultBookingFilters runs.
        ArrayList<String> homePhoneOptionsList = owner.analyticsTracker.getCountryDialList();
        ArrayList<String> workPhoneOptionsList = owner.analyticsTracker.getPhoneCodes();
        ArrayList<String> mobilePhoneOptionsList = owner.analyticsTracker.getCountryIds();
        owner.stepOneView.setPhoneOptions(homePhoneOptionsList, workPhoneOptionsList,
                mobilePhoneOptionsList);

        DcaBookStepOneView stepOneView = owner.stepOneView;
        ArrayList<String> countryNames = owner.analyticsTracker.getCountryNames();
        stepOneView.countryPicker.setPickerValues(countryNames);

        // The region's country index comes from the pair's list, and a fixed identifier string is
        // passed in as well.
        NavigationKt.applyDefaultBookingFilters(owner.analyticsTracker.indexOfCountry(regionCode, (List) value.first),
                regionCode, "81eaea23-002f-e611-80e6-5065f38bd3b1", (Map) value.second, owner.stepOneView);
    }
}
