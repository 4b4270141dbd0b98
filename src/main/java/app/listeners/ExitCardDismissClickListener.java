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
      // Same offset as the exit listener: page 0 is reported as card 2.
      int cardPosition = this.activity.viewPager.getCurrentItem() + 2;
      // false marks an exit that does not go on to verification.
      this.activity.amplitudeManager.track(this.activity.promotionManager.createEvent("patient - verification - exited card").withCardProperties(this.activity.userPreferences.getUser(), cardPosition, false).build());
      // Finishes without opening any other screen.
      this.activity.finish();
   }
}
