/*
 * Handles the continue tap on the first booking step: it shows the listener's spinner, checks
 * phone details when the appointment is a phone one, and then either calls showNoSlots on the
 * listener or scrolls back to the phone section.
 */
package app.book.steps;

import android.view.View;

import com.syrolio.views.book.DcaBookStepOneView;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.perkbox.medical.R;

import app.booking.slots.BookingView;
import app.booking2.DateUtils;

public final class ContinueClickListener implements View.OnClickListener {
    public final DcaBookStepOneView view;

    public ContinueClickListener(final DcaBookStepOneView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View __) {
        final DcaBookStepOneView view = this.view;
        BookingView listener = view.listener;
        if (listener != null) listener.showSpinner();

        boolean isValid = true;
        final DcaBookAppointment bookAppointment = view.bookAppointment;
        // A null appointment, or one that is not a phone appointment, skips every phone check and
        // counts as valid.
        if (bookAppointment != null && bookAppointment.isPhone()) {
            final String mobilePhone = view.phonePicker.getSelectedPhoneValue();
            final String mobilePhonePrefix = view.phonePicker.getSelectedCountryCode();
            boolean hasPrefix = (mobilePhonePrefix != null && mobilePhonePrefix.length() > 0);
            // With a country code picked, the number is copied into the appointment only when it
            // is non-empty; an empty code leaves the appointment untouched.
            if (hasPrefix) {
                isValid = (mobilePhone != null && mobilePhone.length() > 0);

                if (isValid) {
                    view.bookAppointment.setMobilePhonePrefixId(mobilePhonePrefix);
                    view.bookAppointment.setMobilePhoneNumber(mobilePhone);
                }
            }

            // For phone appointments, the result of DateUtils.validatePhone, given the picker and
            // the phone header text, decides the branch below.
            isValid = DateUtils.validatePhone(view.phonePicker, view.context.getResources().getString(R.string.book_appt_phone_header));
        }

        if (isValid) {
            final BookingView currentListener = view.listener;
            if (currentListener != null) currentListener.showNoSlots();
        } else view.scrollToPhoneSection();
    }
}
