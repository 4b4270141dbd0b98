/*
 * Closes the voucher activation screen when the view it is attached to is clicked. It finishes the
 * held activity and then replaces the default exit transition with a fade-in for the screen
 * underneath and a slide-down for the one leaving.
 */
package app.signup;

import android.app.Activity;
import android.view.View;

import com.syrolio.activities.signup.ActivationVerificationVoucherActivity;
import com.perkbox.medical.R;

public final class ActivationCloseClickListener2 implements View.OnClickListener {
    public final ActivationVerificationVoucherActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activationVerificationVoucherActivity = this.activity;
        activationVerificationVoucherActivity.finish();
        activationVerificationVoucherActivity.overridePendingTransition(R.anim.welcome_fade_in, R.anim.login_slide_down);
    }

    public ActivationCloseClickListener2(ActivationVerificationVoucherActivity activationVerificationVoucherActivity) {
        this.activity = activationVerificationVoucherActivity;
    }
}
