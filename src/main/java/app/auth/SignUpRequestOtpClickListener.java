/*
 * Requests a one-time access code on SignUpActivity. It logs an analytics event, enables the
 * access code field, disables the secondary button and shows the footer text. With a phone picker
 * present, it saves the selection, shows the loader and sends the request with a
 * SignUpRequestCallback.
 */
package app.auth;

import android.view.View;

import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.DcaRequestOtp;

import app.booking2.AmplitudeTracker;

public final class SignUpRequestOtpClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public SignUpRequestOtpClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity signUp = this.activity;
      AmplitudeTracker tracker = signUp.eventTracker;
      tracker.logEvent2(signUp.termsCache.start("patient - sign up - requested one time access code").build());
      signUp.accessCodeField.setEnabled(true);
      signUp.secondaryButton.setEnabled(false);
      signUp.showFooterText();
      DcaGreyPhonePicker picker = signUp.phonePicker;
      if(picker != null) {
         String selectedCountryCode = picker.getSelectedCountryCode();
         String selectedPhone = signUp.phonePicker.getSelectedPhoneValue();
         // The phone value goes into countryCode and the country code into phoneNumber;
         // PhoneChangeListener compares them in this same arrangement.
         signUp.countryCode = selectedPhone;
         signUp.phoneNumber = selectedCountryCode;
         DcaRequestOtp otp = new DcaRequestOtp(selectedCountryCode, selectedPhone);
         signUp.loaderManager.show(signUp);
         signUp.presenter.requestOtp(otp, new SignUpRequestCallback(signUp));
      }

   }
}
