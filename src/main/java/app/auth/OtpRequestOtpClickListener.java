/*
 * Requests a one-time access code on SignUpActivity2. The click logs an analytics event, enables
 * the access code field, disables the secondary button and refreshes the footer link, even when
 * there is no phone picker. With a picker present, the chosen phone and country code are saved on
 * the activity, the loader is shown, and the request goes to the presenter with an
 * OtpRequestCallback.
 */
package app.auth;

import android.view.View;

import com.syrolio.customcontrols.DcaGreyPhonePicker;
import com.syrolio.webservice.entities.DcaRequestOtp;

import app.booking2.AmplitudeTracker;

public final class OtpRequestOtpClickListener implements View.OnClickListener {
   public final SignUpActivity2 activity;

   public OtpRequestOtpClickListener(SignUpActivity2 activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity2 signUp = this.activity;
      AmplitudeTracker tracker = signUp.analytics;
      tracker.logEvent2(signUp.analyticsEvents.start("patient - sign up - requested one time access code").build());
      signUp.accessCodeField.setEnabled(true);
      signUp.secondaryButton.setEnabled(false);
      signUp.setupFooterLink();
      DcaGreyPhonePicker picker = signUp.phonePicker;
      if(picker != null) {
         String selectedCountryCode = picker.getSelectedCountryCode();
         String selectedPhone = signUp.phonePicker.getSelectedPhoneValue();
         signUp.phoneEntered = selectedPhone;
         signUp.countryCodeEntered = selectedCountryCode;
         DcaRequestOtp otp = new DcaRequestOtp(selectedCountryCode, selectedPhone);
         signUp.loaderManager.show(signUp);
         signUp.presenter.requestOtp(otp, new OtpRequestCallback(signUp));
      }

   }
}
