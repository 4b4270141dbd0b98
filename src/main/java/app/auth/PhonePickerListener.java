/*
 * Listens to the phone picker on SignUpActivity2 and sets whether the secondary button is enabled.
 * The button is enabled when the picker holds an invalid number or differs from the phone number
 * or country code already entered.
 */
package app.auth;

import com.syrolio.customcontrols.DcaGreyPhonePicker;

import app.lifecycle.NavigationKt;

public class PhonePickerListener implements DcaGreyPhonePicker.DcaGreyPhonePickerListener {

    public final SignUpActivity2 viewModel;

    public PhonePickerListener(SignUpActivity2 signUpActivity2) {
        this.viewModel = signUpActivity2;
    }

    /**
     * The button is disabled only when the number is valid and both phone and country code match
     * the stored values. For example, a stored phone and code with the picker showing the same
     * valid number disables it, while switching the country enables it again.
     */
    @Override
    public void onStateChanged(DcaGreyPhonePicker picker) {
        boolean isValid = picker.isValid();
        boolean isSamePhoneNumber = (NavigationKt.isNotNullOrEmpty(
                viewModel.phoneEntered) && viewModel.phoneEntered.contentEquals(picker.getSelectedPhoneValue()));
        boolean isSameCountryCode = NavigationKt.isNotNullOrEmpty(viewModel.countryCodeEntered) &&
                viewModel.countryCodeEntered.contentEquals(picker.getSelectedCountryCode());
        viewModel.secondaryButton.setEnabled(!isValid || !isSamePhoneNumber || !isSameCountryCode);
    }

    /**
     * Checks only the phone value; the country code is not compared here.
     */
    @Override
    public void onInputChanged(DcaGreyPhonePicker picker) {
        boolean isValid = picker.isValid();
        boolean isSamePhoneNumber = NavigationKt.isNotNullOrEmpty(viewModel.phoneEntered)
                && viewModel.phoneEntered.contentEquals(picker.getSelectedPhoneValue());
        viewModel.secondaryButton.setEnabled(!isValid || !isSamePhoneNumber);
    }

    @Override
    public void onPickerOpened(DcaGreyPhonePicker picker) {
        // empty implementation
    }
}
