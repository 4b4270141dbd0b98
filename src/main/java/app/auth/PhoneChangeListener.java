/*
 * Keeps the sign-up screen's secondary button in step with the phone picker. The button is
 * disabled only when the picker is valid and still holds the values saved on the activity by
 * SignUpRequestOtpClickListener; any edit away from them enables it again. Input changes compare
 * the phone value alone, while state changes also compare the country code.
 */
package app.auth;

import com.syrolio.customcontrols.DcaGreyPhonePicker;

import app.lifecycle.NavigationKt;

public class PhoneChangeListener implements DcaGreyPhonePicker.DcaGreyPhonePickerListener {
   public final SignUpActivity activity;

   public PhoneChangeListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onInputChanged(DcaGreyPhonePicker picker) {
      boolean valid = picker.isValid();
      boolean samePhone;
      // activity.countryCode holds the phone value and activity.phoneNumber holds the country
      // code, the same way SignUpRequestOtpClickListener stores them.
      if(NavigationKt.isNotNullOrEmpty(this.activity.countryCode) && this.activity.countryCode.contentEquals(picker.getSelectedPhoneValue())) {
         samePhone = true;
      } else {
         samePhone = false;
      }

      // Enabled unless the picker is valid and still holds the number the code was sent to
      this.activity.secondaryButton.setEnabled(!valid || !samePhone);
   }

   @Override
   public void onPickerOpened(DcaGreyPhonePicker picker) {
   }

   @Override
   public void onStateChanged(DcaGreyPhonePicker picker) {
      boolean valid = picker.isValid();
      boolean samePhone;
      if(NavigationKt.isNotNullOrEmpty(this.activity.countryCode) && this.activity.countryCode.contentEquals(picker.getSelectedPhoneValue())) {
         samePhone = true;
      } else {
         samePhone = false;
      }

      boolean sameCountry;
      if(NavigationKt.isNotNullOrEmpty(this.activity.phoneNumber) && this.activity.phoneNumber.contentEquals(picker.getSelectedCountryCode())) {
         sameCountry = true;
      } else {
         sameCountry = false;
      }

      // For example, with a valid picker, the same phone and a new country, sameCountry is false,
      // so the button is enabled.
      this.activity.secondaryButton.setEnabled(!valid || !samePhone || !sameCountry);
   }
}
