/*
 * Success callback that records the country id on step one's booking, then searches that country's
 * timezone list for an entry whose name equals timezoneName, and if it finds one, stores that
 * entry's id as the booking's timezone. The list comes from a map keyed by country id.
 */
package app.book.steps;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaCountry;
import com.syrolio.webservice.entities.DcaTimezone;

import app.lifecycle.NavigationKt;
import app.ui.tags.SuccessListener;

import java.util.List;
import java.util.Map;

public final class TimezoneMatchCallback implements SuccessListener {
    public final DcaBookStepOneView.SavedCountryObserver binder;
    public final DcaCountry country;
    public final String timezoneName;

    @Override
    public final void onSuccess(Object result) {
        Map timezonesByCountry = (Map) result;
        // The country id is set before the lookup, so it is stored even when no timezone matches.
        binder.getView().bookAppointment.setCountryId(country.getCountryId());
        List timezones = (List) timezonesByCountry.get(country.getCountryId());
        // Look up the id of the timezone with the requested name
        String timezoneId = null;
        if (NavigationKt.isNotNullOrEmptyCollection(timezones)) {
            for (int i = 0; i < timezones.size(); i++) {
                DcaTimezone timezone = (DcaTimezone) timezones.get(i);
                // Null entries and entries without an id are skipped; the first match wins and
                // ends the loop.
                if (timezone != null && timezone.getTimezoneId() != null && timezone.getTimezoneName().equals(timezoneName)) {
                    timezoneId = timezone.getTimezoneId();
                    break;
                }
            }
        }
        if (timezoneId != null) {
            binder.getView().bookAppointment.setTimezoneId(timezoneId);
        }
    }

    public TimezoneMatchCallback(DcaBookStepOneView.SavedCountryObserver binder, DcaCountry country, String timezoneName) {
        this.binder = binder;
        this.country = country;
        this.timezoneName = timezoneName;
    }
}
