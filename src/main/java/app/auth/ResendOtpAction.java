/*
 * Action that opens the resend-code screen with the phone number and country code currently
 * selected in the sign-up phone picker. That screen is started for a result with request code 144,
 * which the activity's result handling must match.
 */
package app.auth;

import android.content.Intent;

import com.syrolio.activities.signup.ResendOtpActivity_;
import com.syrolio.customcontrols.DcaGreyPhonePicker;

import app.messaging.ActionListener;

public final class ResendOtpAction implements ActionListener {
    public final SignUpActivity signUpActivity;

    @Override // app.messaging.ActionListener
    public final void onAction() {
        SignUpActivity signUpActivity = this.signUpActivity;
        DcaGreyPhonePicker dcaGreyPhonePicker = signUpActivity.phonePicker;
        // Without a phone picker, nothing is started.
        if (dcaGreyPhonePicker != null) {
            String selectedCountryCode = dcaGreyPhonePicker.getSelectedCountryCode();
            String selectedPhoneValue = signUpActivity.phonePicker.getSelectedPhoneValue();
            Intent intent = new Intent(signUpActivity, ResendOtpActivity_.class);
            // The extra keys mobilePhoneNumber and mobilePhoneCountryCode must match what the
            // started activity reads.
            intent.putExtra("mobilePhoneNumber", selectedPhoneValue);
            intent.putExtra("mobilePhoneCountryCode", selectedCountryCode);
            signUpActivity.startActivityForResult(intent, 144);
        }
    }

    public ResendOtpAction(SignUpActivity signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
