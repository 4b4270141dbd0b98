/*
 * Closes the add-card screen on click, hiding the soft keyboard first so it is not left open once
 * the activity finishes.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;

public final class AddCardCloseListener implements View.OnClickListener {
    public final BookAppointmentAddCardActivity activity;

    public AddCardCloseListener(BookAppointmentAddCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.hideKeyboard();
        this.activity.finish();
    }
}
