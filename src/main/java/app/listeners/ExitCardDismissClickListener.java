/*
 * On click, logs the same exited-card event as ExitCardClickListener but with false as the last
 * flag, then finishes the activity without opening another screen.
 */
package app.listeners;

import android.view.View;

import com.syrolio.activities.VerificationInfoActivity;

public final class ExitCardDismissClickListener implements View.OnClickListener {
   public final VerificationInfoActivity activity;

   public ExitCardDismissClickListener(VerificationInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Same offset as the other card listeners: a current page of 1 is logged as card 3.
      int cardPosition = this.activity.viewPager.getCurrentItem() + 2;
      this.activity.amplitudeManager.logEvent2(this.activity.promotionManager.start("patient - verification - exited card").setVideoQuality(this.activity.userPreferences.isVerificationUrgent(), cardPosition, false).build());
      this.activity.finish();
   }
}
