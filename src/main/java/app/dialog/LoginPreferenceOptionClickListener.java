/*
 * Handles a choice in the login-preference dialog. The dialog is always dismissed; if a listener
 * is present, choosing fingerprint opens a new preference dialog set to PIN, and any other method
 * reports completion.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.booking.callback.BookingCallback;
import app.fingerprint.AuthMethod;

public final class LoginPreferenceOptionClickListener implements View.OnClickListener {
   public LoginPreferenceOptionClickListener(LoginPreferenceDialog dialog, AuthMethod loginType) {
      this.dialog = dialog;
      this.loginType = loginType;
   }

   @Override
   public final void onClick(View view) {
      LoginPreferenceDialog prefDialog = this.dialog;
      AuthMethod type = this.loginType;
      // Dismissal comes before the null check, so a click closes the dialog even when no listener
      // is set.
      prefDialog.dismiss();
      BookingCallback callback = prefDialog.listener;
      if (callback != null) {
         if (type == AuthMethod.FINGERPRINT) {
            FragmentManager fragmentManager = prefDialog.getParentFragmentManager();
            AuthMethod pinType = AuthMethod.PIN;
            // The follow-up dialog is a fresh instance, set up here only by its argument, and
            // shown through the same parent fragment manager.
            LoginPreferenceDialog pinDialog = new LoginPreferenceDialog();
            Bundle arguments = new Bundle();
            arguments.putSerializable("loginPreferenceType", pinType);
            pinDialog.setArguments(arguments);
            pinDialog.show(fragmentManager, "DcaLoginPrefOptionDialog");
         } else if (type == AuthMethod.PIN) {
            callback.onDone();
         } else {
            callback.onDone();
         }
      }

   }

   public final LoginPreferenceDialog dialog;
   public final AuthMethod loginType;
}
