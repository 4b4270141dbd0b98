package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;

/**
 * Hides the keyboard before finishing, so closing the privelix screen doesn't leave the soft
 * keyboard up.
 */
public final class PrivelixCloseClickListener implements View.OnClickListener {
   public final VerifyPrivelixActivity activity;

   public PrivelixCloseClickListener(VerifyPrivelixActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      VerifyPrivelixActivity privelix = this.activity;
      privelix.hideKeyboard();
      privelix.finish();
   }
}
