/*
 * Click handler that hides the soft keyboard on BookAppointmentAddCardActivity. The clicked view
 * is not used, so the handler can be attached to any view on the screen.
 */
package app.booking;

import android.view.View;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final BookAppointmentAddCardActivity activity;

    public HideKeyboardClickListener(BookAppointmentAddCardActivity bookAppointmentAddCardActivity) {
        this.activity = bookAppointmentAddCardActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideKeyboard();
    }
}
