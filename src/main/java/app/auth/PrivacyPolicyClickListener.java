/*
 * Opens the privacy policy page from the sign-up screen through NavigationKt.openUrl.
 * requireNonNull makes a null activity fail here with a NullPointerException rather than inside
 * the helper.
 */
package app.auth;

import java.util.Objects;

import app.messaging.ActionListener;
import app.lifecycle.NavigationKt;

public final class PrivacyPolicyClickListener implements ActionListener {
   public final SignUpActivity activity;

   public PrivacyPolicyClickListener(SignUpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      String url = "https://clinic.example/privacy-policy/";
      SignUpActivity signUp = this.activity;
      Objects.requireNonNull(signUp);
      NavigationKt.openUrl(signUp, url);
   }
}
