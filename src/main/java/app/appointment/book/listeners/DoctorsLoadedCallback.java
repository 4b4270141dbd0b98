/*
 * Handles the timezone map loaded on booking step one. It releases the loader and fills the
 * step-one view with the timezones that the task runner's filter keeps for this session. If a
 * doctor was already picked, it also applies the default booking filters.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.BookAppointmentStepOneFragment;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;
import app.booking2.DateUtils;

import java.util.List;
import java.util.Map;

public class DoctorsLoadedCallback implements ResponseCallback {
    private final BookAppointmentStepOneFragment fragment;
    private final String sessionId;
    private final List doctors;

    public DoctorsLoadedCallback(BookAppointmentStepOneFragment fragment, String sessionId, List doctors) {
        this.fragment = fragment;
        this.sessionId = sessionId;
        this.doctors = doctors;
    }

    @Override public void onResponse(Object result) {
        final Map timeZoneMap = (Map) result;

        fragment.loader.releaseDialog();
        fragment.stepOneView.setTimezones(fragment.taskRunner.filterTimezones(sessionId, timeZoneMap));

        if (fragment.doctorPicked) {
            // The country index is looked up for this session among the doctors given at
            // construction. It is passed with the fixed id string and the same unfiltered timezone
            // map.
            NavigationKt.applyDefaultBookingFilters(fragment.countriesManager.indexOfCountry(sessionId, doctors), sessionId, "81eaea23-002f-e611-80e6-5065f38bd3b1", timeZoneMap, fragment.stepOneView);
        }
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        DateUtils.showServerErrorToast(fragment.context);
    }
}
