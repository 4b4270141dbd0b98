/*
 * Contract the booking slot screen implements. It covers slot loading and highlighting, titles,
 * warnings, errors and counts, spinner and dialog control, and showing an appointment as next
 * step, details or confirmation.
 */
package app.booking.slots;

import com.syrolio.webservice.entities.DcaAppointmentSlot;
import com.syrolio.webservice.entities.DcaBookAppointment;

import io.reactivex.Single;

public interface BookingView {
    void onBookingStarted();

    void loadSlots(Single<DcaAppointmentSlot> slots);

    void highlightSlot(int index, int total);

    void showTitle(String title);

    void showWarning(String message);

    void showNextStep(DcaBookAppointment appointment);

    void showAppointment(DcaBookAppointment appointment);

    void showError(String message);

    void dismissDialog();

    void showSpinner();

    void hideSpinner();

    void showNoSlots();

    void showSlotCount(int count);

    void showConfirmation(DcaBookAppointment appointment);

    void clearForm();
}
