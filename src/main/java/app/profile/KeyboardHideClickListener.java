/*
 * Hides the soft keyboard when a view on the password edit screen is clicked, by delegating to
 * that activity's hideKeyboard method.
 */
package app.profile;

import android.view.View;

import com.syrolio.activities.profile.ProfileEditPasswordActivity;

public final class KeyboardHideClickListener implements android.view.View.OnClickListener {

  public final ProfileEditPasswordActivity activity;

  @Override
  public final void onClick(View view) {
    this.activity.hideKeyboard();
  }

  public KeyboardHideClickListener(ProfileEditPasswordActivity activity) {
    this.activity = activity;
  }
}
