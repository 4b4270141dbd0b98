/*
 * Closes the login-preference dialog and, if it has a listener, passes the chosen auth method to
 * onResult; without a listener the click only dismisses.
 */
package app.dialog;

import android.view.View;

import app.booking.callback.BookingCallback;
import app.fingerprint.AuthMethod;

public final class LoginPreferenceSelectClickListener implements View.OnClickListener {
   public LoginPreferenceSelectClickListener(LoginPreferenceDialog dialog, AuthMethod loginType) {
      this.dialog = dialog;
      this.loginType = loginType;
   }

   @Override
   public final void onClick(View view) {
      LoginPreferenceDialog prefDialog = this.dialog;
      AuthMethod type = this.loginType;
      prefDialog.dismiss();
      BookingCallback callback = prefDialog.listener;
      if (callback != null) {
         callback.onResult(type);
      }

   }

   public final LoginPreferenceDialog dialog;
   public final AuthMethod loginType;
}
