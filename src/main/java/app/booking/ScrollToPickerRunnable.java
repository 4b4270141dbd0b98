/*
 * Runnable that scrolls the add-card screen's scroll view to a given picker's top, built to be
 * posted and run later.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.syrolio.customcontrols.DcaGreyPicker;

public final class ScrollToPickerRunnable implements Runnable {
    public final BookAppointmentAddCardActivity activity;
    public final DcaGreyPicker picker;

    public ScrollToPickerRunnable(BookAppointmentAddCardActivity bookAppointmentAddCardActivity, DcaGreyPicker dcaGreyPicker) {
        this.activity = bookAppointmentAddCardActivity;
        this.picker = dcaGreyPicker;
    }

    @Override
    public final void run() {
        // Uses the picker's own top with no content-layout offset, unlike the error scroll in
        // CreditCardFormValidator.
        activity.scrollView.scrollTo(0, picker.getTop());
    }
}
