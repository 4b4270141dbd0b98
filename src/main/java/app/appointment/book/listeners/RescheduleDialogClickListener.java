/*
 * Builds and shows a reschedule dialog from the booking confirmation screen. It inflates the
 * dialog layout and applies fonts to the title, message and both buttons. The close and go-back
 * buttons each get a listener built from the dialog alone. The continue button gets a
 * BookAppointmentClickListener holding the dialog, the fragment's appointment, the activity and
 * the fragment.
 */
package app.appointment.book.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.booking2.BookAppointmentClickListener;
import app.booking2.DialogDismissListener2;
import app.booking2.DismissDialogListener;
import app.booking2.FontLoader;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.perkbox.medical.R;

public final class RescheduleDialogClickListener implements View.OnClickListener {
    public final BookAppointmentConfirmationFragment fragment;

    @Override
    public final void onClick(View view) {
        BookAppointmentConfirmationFragment fragment = this.fragment;
        // The activity is read at click time and serves as the dialog's context. getActivity
        // returns null when the fragment is not attached.
        FragmentActivity activity = fragment.getActivity();
        // The appointment reference is captured when the dialog opens, so a later change to the
        // fragment's field does not reach the continue button.
        DcaBookFollowUpAppointment appointment = fragment.appointment;
        Dialog dialog = new Dialog(activity, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_reschedule_appt);
        FontLoader.applyFont((TextView) dialog.findViewById(R.id.title_text_view), R.string.font_title);
        FontLoader.applyFont((TextView) dialog.findViewById(R.id.message_text_view), R.string.font_text_regular);
        dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(new DismissDialogListener(dialog));
        Button goBackButton = (Button) dialog.findViewById(R.id.go_back_btn);
        FontLoader.applyFont(goBackButton, R.string.font_text_highlighted);
        goBackButton.setOnClickListener(new DialogDismissListener2(dialog));
        Button continueButton = (Button) dialog.findViewById(R.id.continue_btn);
        FontLoader.applyFont(continueButton, R.string.font_text_highlighted);
        continueButton.setOnClickListener(new BookAppointmentClickListener(dialog, appointment, activity, fragment));
        dialog.show();
    }

    public RescheduleDialogClickListener(BookAppointmentConfirmationFragment bookAppointmentConfirmationFragment) {
        this.fragment = bookAppointmentConfirmationFragment;
    }
}
