/*
 * Response callback for the user load on BookFollowUpActivity. It fills the step-one phone data
 * and may reveal the do-not-share-notes option; on error it shows the general server error.
 */
package app.booking;

import android.view.View;

import com.syrolio.webservice.entities.DcaUser;
import com.perkbox.medical.R;

import app.ui.tags.ResponseCallback;

public class UserLoadCallback implements ResponseCallback {

    public final BookFollowUpActivity owner;

    public UserLoadCallback(final BookFollowUpActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(final Object value) {
        DcaUser response = (DcaUser) value;
        // Fills the saved-number line, as the booking and reschedule screens do with their user.
        owner.stepOneView.setPhoneData(response);
        // The option is shown only for a non-null user with a registered GP while notes sharing is
        // enabled. In any other case the layout's visibility is left as it was.
        if (response != null && !response.dontHaveRegisteredGp()
                && !owner.errorDialogs.isNotesSharingDisabled()) {
            owner.stepOneView.findViewById(R.id.do_not_share_notes_layout)
                    .setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(final String errorMessage) {
        owner.showGeneralServerError();
    }
}
