/*
 * Listens for login-preference events and opens a LoginPreferenceDialog for the delivered
 * AuthMethod. The method is passed to the dialog as a serializable fragment argument, so the
 * dialog can read it back after being recreated.
 */
package app.auth;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.syrolio.activities.authentication.LoginActivity;

import app.appointment.detail.Event;
import app.dialog.LoginPreferenceDialog;
import app.fingerprint.AuthMethod;

public final class LoginPrefDialogObserver implements Observer {

    public final LoginActivity loginActivity;

    public LoginPrefDialogObserver(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.loginActivity;
        // An event that was already handled yields null and is skipped. A new dialog is created and
        // shown for each unhandled event.
        AuthMethod authMethod = (AuthMethod) ((Event) obj).getContentIfNotHandled();
        if (authMethod == null) {
            return;
        }
        FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
        LoginPreferenceDialog loginPreferenceDialog = new LoginPreferenceDialog();
        Bundle bundle = new Bundle();
        // The dialog must read its argument under the key loginPreferenceType; renaming it on one
        // side only loses the value.
        bundle.putSerializable("loginPreferenceType", authMethod);
        loginPreferenceDialog.setArguments(bundle);
        // The tag identifies this dialog in the activity's fragment manager.
        loginPreferenceDialog.show(supportFragmentManager, "DcaLoginPrefOptionDialog");
    }
}
