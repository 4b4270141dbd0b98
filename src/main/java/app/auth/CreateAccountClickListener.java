/*
 * Handles the create-account button. Every form field is validated and, only if all pass, the form
 * is turned into account details and sent through the view model's account use case. Each
 * validation result goes to DateUtils.scrollToLayout for its own field before the next check runs.
 * Submission reads the activity's stored password values and the fields' current selections,
 * builds an AccountDetails2, and maps it together with the view model's contact permissions. It
 * then subscribes, with success going to CompletionRunnable and errors to ValidationErrorConsumer.
 */
package app.auth;

import android.view.View;

import com.syrolio.webservice.entities.AccountDetails;
import com.syrolio.webservice.entities.ActivationCodeType;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;
import app.onboarding.ActivationCodeUseCase.ActivationCodeParams;
import g.a.patientmodels.AccountDetails2;
import app.viewmodel.CompletionRunnable;
import app.viewmodel.ValidationErrorConsumer;
import app.viewmodel.QuaviNorViewModel;

public final class CreateAccountClickListener implements View.OnClickListener {
   public final SignUpActivity activity;

   public CreateAccountClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      SignUpActivity signUp = this.activity;
      // All four checks are evaluated, not stopped at the first failure, so every field gets its
      // own validation and scrollToLayout call.
      boolean nameValid = DateUtils.validateEmail(signUp.nameField);
      DateUtils.scrollToLayout(nameValid, signUp.nameField, signUp);
      String phoneHeader = signUp.getResources().getString(R.string.create_account_mobile_phone_header);
      boolean phoneValid = DateUtils.validatePhone(signUp.phonePicker, phoneHeader);
      DateUtils.scrollToLayout(phoneValid, signUp.phonePicker, signUp);
      boolean passwordValid = DateUtils.validatePassword(signUp.getApplicationContext(), signUp.surnameField);
      DateUtils.scrollToLayout(passwordValid, signUp.surnameField, signUp);
      boolean confirmValid = DateUtils.validateConfirmPassword(signUp.emailField, signUp.surnameField, null);
      DateUtils.scrollToLayout(confirmValid, signUp.emailField, signUp);
      boolean allValid = false;
      if (nameValid && passwordValid && confirmValid && phoneValid) {
         allValid = true;
      }

      if (allValid) {
         ActivationCodeType activationCodeType = signUp.activationCodeType;
         String password = signUp.passwordValue;
         String confirmPassword = signUp.confirmPasswordValue;
         String name = signUp.nameField.getSelectedValue();
         String surname = signUp.surnameField.getSelectedValue();
         String phone = signUp.phonePicker.getSelectedPhoneValue();
         String countryCode = signUp.phonePicker.getSelectedCountryCode();
         String accessCode = signUp.accessCodeField.getSelectedValue();
         boolean termsAccepted = signUp.termsToggle.isChecked();
         boolean privacyAccepted = signUp.privacyToggle.isChecked();
         kotlin.jvm.internal.StringCompanionObject stringCompanion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
         // Results are not used; the two empty fields below are passed as literals
         NavigationKt.emptyString(stringCompanion);
         NavigationKt.emptyString(stringCompanion);
         AccountDetails2 binding = new AccountDetails2(activationCodeType, password, "", "", confirmPassword, name, surname, phone, countryCode, accessCode, termsAccepted, privacyAccepted, null);
         QuaviNorViewModel viewModel = signUp.viewModel;
         ActivationCodeType codeType = signUp.activationCodeType;
         // showLoading is called before the request is built and subscribed, so the loading state
         // is already set when any result arrives.
         viewModel.showLoading();
         AccountDetails details = NavigationKt.mapToAccountDetails(binding, viewModel.loadContactPermissions());
         ActivationCodeParams params = new ActivationCodeParams(codeType, details);
         // The subscription is kept in the view model's disposables so it can be disposed together
         // with them.
         viewModel.disposables.add(viewModel.leadOrOver18AccountUseCase.invoke(params).subscribe(new CompletionRunnable(viewModel), new ValidationErrorConsumer<>(viewModel)));
      }

   }
}
