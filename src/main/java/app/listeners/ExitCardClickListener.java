/*
 * On click, logs an exited-card event for the currently shown card, then opens the Ixsafen capture
 * screen and finishes the verification activity.
 */
package app.listeners;

import android.view.View;

import com.syrolio.activities.VerificationInfoActivity;

import app.lifecycle.NavigationKt;

public final class ExitCardClickListener implements View.OnClickListener {
   public final VerificationInfoActivity activity;

   public ExitCardClickListener(VerificationInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Page index plus 2 gives the card number, so page 0 logs card 2;
      // VerificationPageChangeListener uses the same offset when tracking cards.
      int cardPosition = this.activity.viewPager.getCurrentItem() + 2;
      // The final true is what distinguishes this event from ExitCardDismissClickListener, which
      // logs the same event with false.
      this.activity.amplitudeManager.logEvent2(this.activity.promotionManager.start("patient - verification - exited card").setVideoQuality(this.activity.userPreferences.isVerificationUrgent(), cardPosition, true).build());
      NavigationKt.openIxsafen(this.activity, null);
      this.activity.finish();
   }
}
