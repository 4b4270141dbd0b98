/*
 * Closes the identity screen on click, hiding the soft keyboard before finish() so it is not left
 * up after the screen closes.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyIdentity;

public final class IdentityCloseClickListener implements View.OnClickListener {
   public final VerifyIdentity activity;

   public IdentityCloseClickListener(VerifyIdentity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VerifyIdentity identity = this.activity;
      identity.hideKeyboard();
      identity.finish();
   }
}
