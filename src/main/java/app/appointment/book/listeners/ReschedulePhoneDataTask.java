package app.appointment.book.listeners;

import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.fragments.appointment.book.RescheduleAppointmentFragment;
import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaAppointmentType;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the loaded country list on the reschedule screen and passes the loader to the
 * SingleViewObserver base. When a value arrives, it fills the step one view's phone and country
 * pickers from the fragment's country repository. It then preselects the appointment's stored
 * country and requested phone prefix and number, and finally starts loading timezones with a
 * CountryTimezoneCallback. Timezone loading therefore begins only after the pickers have their
 * values, and never when this callback exits early.
 */
public class ReschedulePhoneDataTask extends SingleViewObserver {
    public final RescheduleAppointmentFragment fragment;

    public ReschedulePhoneDataTask( final RescheduleAppointmentFragment fragment, final ErrorHandlingView loader) {
        super(loader);
        this.fragment = fragment;


    }

    @Override
    public void onValue(final Object value) {
        final List countriesData = (List) value;

        // Skips all view work when the fragment is no longer added or the list is null. In either
        // case the timezone load at the end is not started either.
        if(fragment.isAdded() && countriesData != null) {

            final ArrayList<String> phoneCodes = fragment.countryRepository.getCountryDialList();
            final ArrayList<String> phoneCountryNames = fragment.countryRepository.getPhoneCodes();
            final ArrayList<String> phoneCountryIds = fragment.countryRepository.getCountryIds();
            fragment
                    .stepOneView
                    .setPhoneOptions(phoneCodes, phoneCountryNames, phoneCountryIds);

            final ArrayList<String> countryNames = fragment.countryRepository.getCountryNames();
            fragment.stepOneView
                    .countryPicker
                    .setPickerValues(countryNames);

            final DcaAppointment appointment = fragment.appointment;
            if (appointment != null && appointment.getCountryId() != null) {
                // The index is looked up in the freshly loaded list. A result of -1 is treated as
                // not found and leaves the country picker without a selection.
                int index = fragment
                        .countryRepository
                        .indexOfCountry(fragment.appointment.getCountryId(), countriesData);
                if (index != -1) {
                    fragment.stepOneView.setCountry(index, fragment.appointment.getCountryId());
                }
            }

            // The prefix lookup below searches this copy of the loaded list.
            final ArrayList countries = new ArrayList<>(countriesData);
            // Phone preselection needs both a prefix id and a number. With a number but an unknown
            // prefix, so that prefixIndex is -1, the number is still filled in while the code
            // picker keeps its default.
            if (appointment != null && fragment.appointment.getRequestedMobilePhonePrefixId() != null && fragment.appointment.getRequestedMobilePhoneNumber() != null) {
                int prefixIndex = fragment.countryRepository.indexOfCountry(fragment.appointment.getRequestedMobilePhonePrefixId(), countries);
                final DcaBookStepOneView view = fragment.stepOneView;
                final DcaAppointmentType initialType = fragment.appointment.getInitialType();
                final String requestedMobilePhoneNumber = fragment.appointment.getRequestedMobilePhoneNumber();
                final String requestedMobilePhonePrefixId = fragment.appointment.getRequestedMobilePhonePrefixId();
                final DcaGreyPhonePicker phonePicker = view.phonePicker;
                if (prefixIndex != -1) {
                    phonePicker.phoneCodePicker.setPreselectedValue(prefixIndex);
                }
                phonePicker.phoneEditText.setPreselectedValue(requestedMobilePhoneNumber);
                // Only phone-type appointments also write the number and prefix into the view's
                // booking. For other types the values are shown in the picker but not copied into
                // the booking.
                if (initialType == DcaAppointmentType.APPOINTMENT_TYPE_PHONE) {
                    view.getBookAppointment().setMobilePhoneNumber(requestedMobilePhoneNumber);
                    view.getBookAppointment().setMobilePhonePrefixId(requestedMobilePhonePrefixId);
                }
            }

            // Timezones load last, after both pickers hold their values.
            fragment.timezoneService.loadTimezones(new CountryTimezoneCallback(fragment));



        }
    }
}
