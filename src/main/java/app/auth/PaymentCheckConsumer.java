/*
 * Runs after sign-up completes on SignUpActivity2. It records completion with "False", then either
 * opens payment or logs the user in. When the activation code requires payment, PaymentActivity_
 * starts for a result. Otherwise, login happens only when both the email and password fields hold
 * non-empty text; GetStartedObserver receives the result and is kept in the activity's
 * disposables. If either field is empty, nothing further happens.
 */
package app.auth;

import android.content.Intent;

import com.syrolio.activities.signup.PaymentActivity_;

import app.functional.ValueConsumer;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentCheckConsumer implements ValueConsumer {
   public final SignUpActivity2 activity;

   public PaymentCheckConsumer(SignUpActivity2 activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      SignUpActivity2 signUp = this.activity;
      signUp.trackSignUpCompleted("False");
      if(signUp.activationCodeInfo.requiresPayment()) {
         Intent intent = new Intent(signUp, PaymentActivity_.class);
         // The payment screen's result comes back to the activity's onActivityResult tagged with
         // request code 145.
         signUp.startActivityForResult(intent, 145);
      } else {
         String email = signUp.emailField.getSelectedValue();
         boolean hasEmail;
         if(email != null && email.length() > 0) {
            hasEmail = true;
         } else {
            hasEmail = false;
         }

         if(hasEmail) {
            String password = signUp.passwordField.getSelectedValue();
            boolean hasPassword = false;
            if(password != null && password.length() > 0) {
               hasPassword = true;
            }

            if(hasPassword) {
               CompositeDisposable disposables = signUp.disposables;
               Single login = signUp.signUpSession.login(signUp.emailField.getSelectedValue(), signUp.passwordField.getSelectedValue());
               GetStartedObserver observer = new GetStartedObserver(signUp, signUp);
               login.subscribe(observer);
               disposables.add(observer);
            }
         }
      }

   }
}
