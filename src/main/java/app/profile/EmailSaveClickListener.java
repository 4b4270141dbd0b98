/*
 * Save handler for the email edit screen. It hides the keyboard, validates the mobile phone and
 * email fields, and checks that the confirmation email matches the entered one. When every check
 * passes, it either asks for the password through EnterPasswordDialog, whose result goes to
 * EmailEditCallback, or submits straight away. Otherwise it scrolls to the error field.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileInfoEditEmailActivity;
import com.perkbox.medical.R;

import app.booking2.AppUtils;
import app.dialog.EnterPasswordDialog;

public final class EmailSaveClickListener implements View.OnClickListener {
    public final ProfileInfoEditEmailActivity activity;

    public EmailSaveClickListener(ProfileInfoEditEmailActivity profileInfoEditEmailActivity) {
        this.activity = profileInfoEditEmailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProfileInfoEditEmailActivity profileInfoEditEmailActivity = this.activity;
        profileInfoEditEmailActivity.hideKeyboard();
        boolean phoneValid = AppUtils.validatePhone(profileInfoEditEmailActivity.mobilePhonePicker, profileInfoEditEmailActivity.getResources().getString(R.string.signup_mob_phone_header));
        boolean emailValid = AppUtils.validateEmail(profileInfoEditEmailActivity.emailEditText);
        Boolean emailsMatch = profileInfoEditEmailActivity.emailEditText.isSameValueAs(profileInfoEditEmailActivity.confirmEmailEditText);
        // The confirmation error is set here on its own because emailsMatch only feeds the final
        // check; an empty confirmation gets its own message instead of the mismatch one.
        if (profileInfoEditEmailActivity.confirmEmailEditText.isEmpty()) {
            profileInfoEditEmailActivity.confirmEmailEditText.setError(profileInfoEditEmailActivity.getString(R.string.profile_confirm_empty_error_msg));
        } else if (!profileInfoEditEmailActivity.emailEditText.isSameValueAs(profileInfoEditEmailActivity.confirmEmailEditText)) {
            profileInfoEditEmailActivity.confirmEmailEditText.setError(profileInfoEditEmailActivity.getString(R.string.profile_confirm_error_msg));
        }
        if (phoneValid && emailValid && emailsMatch.booleanValue()) {
            String pendingEmail = profileInfoEditEmailActivity.pendingEmail;
            if (pendingEmail != null ? !pendingEmail.trim().equalsIgnoreCase(profileInfoEditEmailActivity.emailEditText.getSelectedValue().trim()) : false) {
                new EnterPasswordDialog(profileInfoEditEmailActivity, new EmailEditCallback(profileInfoEditEmailActivity), profileInfoEditEmailActivity.dialogHelper).show();
                return;
            } else {
                profileInfoEditEmailActivity.submitEmail(null, false);
                return;
            }
        }
        profileInfoEditEmailActivity.scrollToErrorField();
    }
}
