/*
 * Shows the user's full name on the booking confirmation screen once the user record loads. Errors
 * release the loader and show the fragment's error state.
 */
package app.appointment.book.listeners;

import android.widget.TextView;

import com.syrolio.fragments.appointment.book.BookAppointmentConfirmationFragment;
import com.syrolio.webservice.entities.DcaUser;

import app.ui.tags.ResponseCallback;

public class UserNameCallback implements ResponseCallback {

    private final BookAppointmentConfirmationFragment fragment;
    private final TextView nameView;

    public UserNameCallback(BookAppointmentConfirmationFragment fragment, TextView nameView) {
        this.fragment = fragment;
        this.nameView = nameView;
    }

    @Override public void onResponse(Object result) {
        DcaUser user = (DcaUser) result;

        // A detached fragment skips both the loader release and the name update.
        if (!fragment.isAdded()) {
            return;
        }

        fragment.loader.releaseDialog();
        nameView.setText(user.getFullName());
    }

    @Override public void onError(String message) {
        fragment.loader.releaseDialog();
        fragment.showError();
    }
}
