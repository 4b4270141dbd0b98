/*
 * Observes the current user and updates the confirmation screen's line that names where the
 * confirmation email is sent.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import androidx.lifecycle.Observer;

public final class UserEmailObserver implements Observer {
    public final BookAppointmentConfirmationFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        BookAppointmentConfirmationFragment fragment = this.fragment;
        DcaUser user = (DcaUser) obj;
        String email = user.getEmail();
        // The view is looked up and stored on the fragment on every change, so the fragment's
        // field stays unset until the first user arrives.
        TextView view = (TextView) fragment.rootView.findViewById(R.id.send_confirmation_email_text_view);
        fragment.confirmationEmailTextView = view;
        // With an email, the line is shown, filled from the string resource, and only the address
        // gets the highlighted font. With no email, the line is hidden (GONE).
        if (email != null) {
            view.setVisibility(0);
            String text = fragment.getString(R.string.book_appt_confirm_email_text, email);
            fragment.confirmationEmailTextView.setText(text);
            fragment.textStyler.applyFontToSubstring(fragment.confirmationEmailTextView, email, R.string.font_text_highlighted);
        } else {
            view.setVisibility(8);
        }
    }

    public UserEmailObserver(BookAppointmentConfirmationFragment bookAppointmentConfirmationFragment) {
        this.fragment = bookAppointmentConfirmationFragment;
    }
}
