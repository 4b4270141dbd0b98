/*
 * Success callback that takes a map of timezone lists keyed by country id, gives the chosen
 * country's list to step one's view, and, when that list holds exactly one timezone, selects it
 * and passes the picker's value on to onTimezoneSelected.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaTimezone;

import app.lifecycle.NavigationKt;
import app.ui.tags.SuccessListener;

import java.util.List;
import java.util.Map;

public final class DoctorTimezoneLoadedCallback implements SuccessListener {
    public final DcaBookStepOneView.CountryTimezonesObserver binder;
    public final DcaCountry country;

    @Override
    public final void onSuccess(Object result) {
        Map timezonesByCountry = (Map) result;
        List timezones = (List) timezonesByCountry.get(country.getCountryId());
        binder.getView().setTimezones(timezones);
        int size = timezones.size();
        // A single timezone is selected automatically
        if (size == 1) {
            // findTimezoneIndex locates the single entry's id within the list, giving the picker
            // position that is set together with that id.
            int index = NavigationKt.findTimezoneIndex(((DcaTimezone) timezones.get(0)).getTimezoneId(), timezones);
            binder.getView().setTimezone(index, ((DcaTimezone) timezones.get(0)).getTimezoneId());
            String selectedValue = binder.getView().timezonePicker.getSelectedValue();
            // onTimezoneSelected runs only when the picker reports a non-empty value after
            // setTimezone.
            if (selectedValue != null && selectedValue.length() > 0) {
                DcaBookStepOneView stepView = binder.getView();
                stepView.onTimezoneSelected(stepView.timezonePicker.getSelectedValue());
            }
        }
    }

    public DoctorTimezoneLoadedCallback(DcaBookStepOneView.CountryTimezonesObserver binder, DcaCountry country) {
        this.binder = binder;
        this.country = country;
    }
}
