/*
 * Consumer on the add-card screen that shows a toast saying the card number is invalid. The value
 * it receives is not read, so every emission shows the same message.
 */
package app.booking;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.functional.ValueConsumer;

import androidx.appcompat.app.AppCompatActivity;

public final class InvalidCardObserver implements ValueConsumer {
    public final BookAppointmentAddCardActivity activity;

    public InvalidCardObserver(BookAppointmentAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        AppCompatActivity activity = this.activity;
        String message = this.activity.getResources().getString(R.string.invalid_credit_card_number);
        DateUtils.showToast(activity, message);
    }
}
