/*
 * Password-dialog callback bound to the email edit screen. It keeps the activity passed at
 * construction as its host.
 */
package app.profile;

import app.dialog.EnterPasswordDialog;
import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;

public final class EmailEditCallback implements EnterPasswordDialog.Callback {

    public final ProfileInfoEditEmailActivity host;

    public EmailEditCallback(ProfileInfoEditEmailActivity activity) {
        this.host = activity;
    }
}
