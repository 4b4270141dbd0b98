package app.profile;

import app.dialog.password.EnterPasswordCallback;
import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;

/**
 * Password-prompt callback bound to the email edit screen.
 */
public final class EmailEditCallback implements EnterPasswordCallback {

    public final ProfileInfoEditEmailActivity activity;

    public EmailEditCallback(ProfileInfoEditEmailActivity activity) {
        this.activity = activity;
    }
}
