/*
 * Handles the country-to-timezones map loaded for the reschedule screen. It stores the map on the
 * fragment, fills the step-one view's timezone list for the appointment's country, preselects the
 * appointment's current timezone and reloads slots. Both onResponse and onError release the loader
 * dialog before any check, so the dialog is gone even when the fragment has detached.
 */
package app.appointment.book.listeners;

import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;

import app.lifecycle.NavigationKt;
import app.ui.tags.ResponseCallback;
import app.booking2.DateUtils;

import java.util.List;
import java.util.Map;

public class CountryTimezoneCallback implements ResponseCallback {

    final private RescheduleAppointmentFragment fragment;

    public CountryTimezoneCallback(RescheduleAppointmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onResponse(Object object) {
        final Map countryTimezones = (Map) object;

        fragment.loader.releaseDialog();

        // A detached fragment or an appointment without a country gets no UI updates.
        if (!fragment.isAdded()) {
            return;
        }

        if (fragment.appointment == null || fragment.appointment.getCountryId() == null) {
            return;
        }

        boolean doTriggerTimezoneClick = false;
        fragment.timezonesByCountry = countryTimezones;

        // The appointment's country id is the map key. A country missing from the map leaves the
        // timezone list and slots untouched.
        List timezones = (List) countryTimezones.get(fragment.appointment.getCountryId());
        if (timezones != null) {
            fragment.stepOneView.setTimezones(timezones);

            int selectedIndex = NavigationKt.findTimezoneIndex(fragment.appointment.getTimezoneId(), timezones);
            // -1 means the current timezone is not in the list. Nothing is preselected, but slots
            // are still refreshed.
            if (selectedIndex != -1) {
                fragment.stepOneView.setTimezone(selectedIndex, fragment.appointment.getTimezoneId());
            }

            doTriggerTimezoneClick = true;
        }

        if (doTriggerTimezoneClick) {
            fragment.stepOneView.refreshSlots();
        }
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        if (fragment.isAdded()) {
            DateUtils.showServerErrorToast(fragment.getActivity());
        }
    }
}
