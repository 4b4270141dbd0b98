/*
 * Opens ResendOtpActivity_ for a result, passing the phone picker's current number and country
 * code as the "mobilePhoneNumber" and "mobilePhoneCountryCode" extras. Without a phone picker, the
 * action does nothing.
 */
package app.auth;

import android.content.Intent;

import com.syrolio.activities.signup.ResendOtpActivity_;
import com.syrolio.customcontrols.DcaGreyPhonePicker;

import app.messaging.ActionListener;

public final class ResendOtpClickListener implements ActionListener {
   public final SignUpActivity2 activity;

   public ResendOtpClickListener(SignUpActivity2 activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      SignUpActivity2 signUp = this.activity;
      DcaGreyPhonePicker picker = signUp.phonePicker;
      if(picker != null) {
         String countryCode = picker.getSelectedCountryCode();
         String phone = signUp.phonePicker.getSelectedPhoneValue();
         Intent intent = new Intent(signUp, ResendOtpActivity_.class);
         intent.putExtra("mobilePhoneNumber", phone);
         intent.putExtra("mobilePhoneCountryCode", countryCode);
         // The result returns to SignUpActivity2's onActivityResult tagged with request code 144.
         signUp.startActivityForResult(intent, 144);
      }

   }
}
