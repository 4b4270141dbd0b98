/*
 * Records acceptance on the privelix screen by setting its bookingAccepted flag. The click changes
 * no view and leaves the screen open.
 */
package app.auth;

import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;

public final class PrivelixAcceptClickListener implements View.OnClickListener {
   public final VerifyPrivelixActivity activity;

   public PrivelixAcceptClickListener(VerifyPrivelixActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.bookingAccepted = true;
   }
}
