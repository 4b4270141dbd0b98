/*
 * Validates every sign-up field on submit and, when all nine checks pass, creates the account
 * through the view model's voucher use case. Each check runs regardless of earlier failures, so
 * every invalid field gets its error, and each result is passed with its field to
 * AppUtils.scrollToLayout. Email confirmation and the birth date are checked inline: the emails
 * must be non-empty and equal, and the date must parse and AppUtils.yearsSince must report at
 * least 18. Success and failure of the account call go to the view model's CompletionRunnable and
 * ValidationErrorConsumer.
 */
package app.auth;

import android.content.Context;
import android.view.View;

import com.syrolio.DcaApplication;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

import app.onboarding.AccountCreateUseCase.AccountCreateParams;
import app.booking2.AppUtils;
import app.lifecycle.NavigationKt;
import g.a.patientmodels.AccountDetails2;
import app.viewmodel.CompletionRunnable;
import app.viewmodel.QuaviNorViewModel;
import app.viewmodel.ValidationErrorConsumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SignUpSubmitClickListener implements View.OnClickListener {
    public final SignUpActivity2 signUpActivity;

    @Override
    public final void onClick(View view) {
        SignUpActivity2 activity = this.signUpActivity;

        boolean validPhoneNumber = AppUtils.validatePhone(activity.phonePicker,
                activity.getResources().getString(R.string.create_account_mobile_phone_header));
        AppUtils.scrollToLayout(validPhoneNumber, activity.phonePicker, activity);

        boolean validPassword = AppUtils.validatePassword(activity.getApplicationContext(), activity.passwordField);
        AppUtils.scrollToLayout(validPassword, activity.passwordField, activity);

        boolean validConfirmPassword = AppUtils.validateConfirmPassword(activity.confirmPasswordField, activity.passwordField,
                null);
        AppUtils.scrollToLayout(validConfirmPassword, activity.passwordField, activity);

        boolean validEmail = AppUtils.validateEmail(activity.emailField);
        AppUtils.scrollToLayout(validEmail, activity.emailField, activity);

        DcaGreyEditText confirmEmailField = activity.confirmEmailField;
        DcaGreyEditText emailField = activity.emailField;
        // The email strings below come from the application context's resources, not the
        // activity's.
        Context appContext = DcaApplication.getAppContext();

        boolean emailsMatch;
        // The two emails are compared only once the confirm field passes its required-text check;
        // an empty or missing value on either side counts as a mismatch without an extra error.
        if (AppUtils.validateRequiredText(confirmEmailField,
                appContext.getResources().getString(R.string.create_account_voucher_confirm_email_header))) {

            String email = emailField.getSelectedValue();
            String confirmEmail = confirmEmailField.getSelectedValue();

            if (email != null && email.length() > 0 && confirmEmail != null && confirmEmail.length() > 0) {
                // The comparison is exact and case-sensitive, so differing letter case shows the
                // mismatch error.
                if (email.equals(confirmEmail)) {
                    emailsMatch = true;
                } else {
                    confirmEmailField.showFooter();
                    confirmEmailField.setError(appContext
                        .getResources()
                        .getString(R.string.create_account_voucher_confirm_email));
                    emailsMatch = false;
                }
            } else {
                emailsMatch = false;
            }
        } else {
            emailsMatch = false;
        }
        AppUtils.scrollToLayout(emailsMatch, activity.confirmEmailField, activity);

        boolean validFirstName = AppUtils.validateRequiredText(activity.firstNameField, activity.getResources().getString(R.string.create_account_voucher_first_name_header));
        AppUtils.scrollToLayout(validFirstName, activity.firstNameField, activity);

        boolean validSurname = AppUtils.validateRequiredText(activity.surnameField, activity.getResources().getString(R.string.create_account_voucher_surname_header));
        AppUtils.scrollToLayout(validSurname, activity.surnameField, activity);

        DcaGreyDatePicker datePicker = activity.birthDatePicker;
        Context birthDateContext = DcaApplication.getAppContext();
        String label = birthDateContext.getResources().getString(R.string.signup_birthdate_header);
        Context mandatoryContext = DcaApplication.getAppContext();

        // A missing date gets the mandatory-field error built from the header label, and the age
        // check below is then skipped.
        boolean hasBirthDate = NavigationKt.isNotNullOrEmpty(datePicker.getSelectedValue());
        if (!hasBirthDate) {
            datePicker.setError(label + " " + mandatoryContext.getResources().getString(R.string.mandatory_field_error_message));
        }

        String birthDate;
        boolean validBirthDate;
        // The value is read again after the emptiness check. The format is day/month/two-digit
        // year, and SimpleDateFormat places such a year within 80 years before and 20 years after
        // the moment the formatter is created.
        if (hasBirthDate && (birthDate = datePicker.getSelectedValue()) != null && birthDate.length() > 0) {
            try {
                // The applicant has to be at least 18 years old
                Date date = (new SimpleDateFormat("dd/MM/yy")).parse(birthDate);
                validBirthDate = AppUtils.yearsSince(date) >= 18;
            } catch (ParseException e) {
                e.printStackTrace();
                validBirthDate = false;
            }
            if (!validBirthDate) {
                datePicker.setError(birthDateContext.getResources().getString(
                    R.string.signup_birthdate_error_message));
            }
        } else {
            validBirthDate = false;
        }
        AppUtils.scrollToLayout(validBirthDate, activity.birthDatePicker, activity);

        boolean validCodeField = AppUtils.validateRequiredText(activity.accessCodeField, activity.getString(R.string.one_time_access_code_field_name));
        AppUtils.scrollToLayout(validCodeField, activity.accessCodeField, activity);

        // All nine flags must be true; otherwise nothing is sent and only the field errors remain.
        if (validPassword && validConfirmPassword && validEmail && emailsMatch && validFirstName && validSurname && validPhoneNumber && validBirthDate && validCodeField) {
            // The activation code type is always VOUCHER here, and activationCode and
            // externalReference come from activity fields rather than from the form.
            AccountDetails2 signupDetails = new AccountDetails2(
                    ActivationCodeType.VOUCHER,
                    activity.activationCode,
                    activity.firstNameField.getSelectedValue(),
                    activity.surnameField.getSelectedValue(),
                    activity.birthDatePicker.getSelectedDate(),
                    activity.emailField.getSelectedValue(),
                    activity.passwordField.getSelectedValue(),
                    activity.phonePicker.getSelectedPhoneValue(),
                    activity.phonePicker.getSelectedCountryCode(),
                    activity.accessCodeField.getSelectedValue(),
                    activity.termsToggle.isChecked(),
                    activity.privacyToggle.isChecked(),
                    activity.externalReference
            );

            QuaviNorViewModel viewModel = activity.viewModel;
            // activationCodeInfo must be non-null by submit time, or this line throws before
            // loading starts.
            boolean paymentRequired = activity.activationCodeInfo.requiresPayment();

            viewModel.showLoading();
            // The params combine the mapped details, including the view model's contact
            // permissions, with the payment flag.
            AccountCreateParams params = new AccountCreateParams(
                    NavigationKt.mapToAccountDetails(signupDetails, viewModel.loadContactPermissions()), paymentRequired);

            viewModel.disposables.add(viewModel.voucherAccountUseCase.invoke(params)
                    .subscribe(new CompletionRunnable(viewModel), new ValidationErrorConsumer<>(viewModel)));
        }

    }

    public SignUpSubmitClickListener(SignUpActivity2 signUpActivity) {
        this.signUpActivity = signUpActivity;
    }
}
