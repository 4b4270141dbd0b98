/*
 * Click handler that closes the booking dialog if it is still open. It then copies the held
 * booking request into a new DcaAppointment and opens the reschedule flow for it through
 * NavigationKt.openReschedule, using the held context and fragment.
 */
package app.booking2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.syrolio.webservice.entities.DcaAppointment;
import com.syrolio.webservice.entities.DcaBookAppointment;

import app.lifecycle.NavigationKt;
import app.loader.BaseFragment;

public final class BookAppointmentClickListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    public final BaseFragment navigator;
    public final DcaBookAppointment request;

    public BookAppointmentClickListener(Dialog dialog2, DcaBookAppointment dcaBookAppointment, Context context2, BaseFragment baseFragment) {
        dialog = dialog2;
        request = dcaBookAppointment;
        context = context2;
        navigator = baseFragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        DcaBookAppointment booking = this.request;
        // The isShowing check means a dialog that has already closed is not dismissed a second
        // time.
        if (dialog2.isShowing()) {
            dialog2.dismiss();
        }
        // Build the appointment from the booking details
        DcaAppointment appointment = new DcaAppointment();
        // Most fields copy across by matching names. Three are mapped differently: type becomes
        // initialType, the mobile phone fields become their requested variants, and date becomes
        // originalStartTime.
        appointment.setId(booking.getAppointmentId());
        appointment.setDoctorId(booking.getDoctorId());
        appointment.setInitialType(booking.getType());
        appointment.setDoctorGenderSelection(booking.getDoctorGenderSelection());
        appointment.setDoctorName(booking.getDoctorName());
        appointment.setRequestedMobilePhonePrefixId(booking.getMobilePhonePrefixId());
        appointment.setRequestedMobilePhoneNumber(booking.getMobilePhoneNumber());
        appointment.setCountryId(booking.getCountryId());
        appointment.setTimezoneId(booking.getTimezoneId());
        appointment.setOriginalStartTime(booking.getDate());
        NavigationKt.openReschedule(this.context, this.navigator, appointment);
    }
}
