/*
 * After a successful sign-up, records completion with "False" and logs in with the name and
 * surname fields' values while the loader is shown. Login starts only when both fields are
 * non-empty. Its result goes to GetStartedCallback, which restarts the main activity, and the
 * callback is kept in the activity's disposables.
 */
package app.auth;

import app.functional.ValueConsumer;
import app.lifecycle.NavigationKt;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class SignUpSubmitConsumer implements ValueConsumer {
   public final SignUpActivity activity;

   public SignUpSubmitConsumer(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      SignUpActivity signUp = this.activity;
      signUp.trackSignUpCompleted("False");
      if(NavigationKt.isNotNullOrEmpty(signUp.nameField.getSelectedValue())) {
         boolean hasSurname = NavigationKt.isNotNullOrEmpty(signUp.surnameField.getSelectedValue());
         if(hasSurname) {
            signUp.loaderManager.show(signUp);
            CompositeDisposable disposables = signUp.disposables;
            Single login = signUp.loginTracker.login(signUp.nameField.getSelectedValue(), signUp.surnameField.getSelectedValue());
            GetStartedCallback callback = new GetStartedCallback(signUp, signUp);
            login.subscribe(callback);
            disposables.add(callback);
         }
      }

   }
}
