package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.syrolio.activities.authentication.VerifyPrivelixActivity;
import com.syrolio.activities.authentication.VerifyPrivelixWhyAskingLinkActivity.VerifyPrivelixWhyAskingLinkActivity;

/**
 * Opens the screen explaining why privelix is asked for; this activity is not finished, so it
 * stays underneath.
 */
public final class GuardianWhyAskingClickListener implements View.OnClickListener {
   public final VerifyPrivelixActivity activity;

   public GuardianWhyAskingClickListener(VerifyPrivelixActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Activity privelix = this.activity;
      Intent intent = new Intent(privelix, VerifyPrivelixWhyAskingLinkActivity.class);
      privelix.startActivity(intent);
   }
}
