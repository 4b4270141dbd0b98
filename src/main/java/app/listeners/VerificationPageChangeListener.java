/*
 * Keeps the verification pager's radio indicators, action buttons and card tracking in step with
 * the selected page. Each newly selected page checks the matching radio button, shows either the
 * verify or the skip button, and reports the card as displayed.
 */
package app.listeners;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.syrolio.activities.VerificationInfoActivity;

public class VerificationPageChangeListener implements ViewPager.OnPageChangeListener {
   public final RadioGroup radioGroup;
   public final VerificationInfoActivity activity;

   public VerificationPageChangeListener(VerificationInfoActivity activity, RadioGroup radioGroup) {
      this.activity = activity;
      this.radioGroup = radioGroup;
   }

   @Override
   public void onPageScrolled(int i, float v, int i1) {
   }

   @Override
   public void onPageSelected(int i) {
      // Assumes the radio group has one child per page. getChildAt returns null for an index past
      // its children, and getId would then throw.
      this.radioGroup.check(this.radioGroup.getChildAt(i).getId());
      // Only page 2 (tracked as card 4) shows the verify button; every other page shows skip.
      // INVISIBLE keeps the hidden button's layout space.
      if (i == 0x2) {
         this.activity.verifyButton.setVisibility(View.VISIBLE);
         this.activity.skipVerifyButton.setVisibility(View.INVISIBLE);
      } else {
         this.activity.verifyButton.setVisibility(View.INVISIBLE);
         this.activity.skipVerifyButton.setVisibility(View.VISIBLE);
      }
      // Page 0 is tracked as card 2, matching the offset the exit-card listeners use.
      activity.trackCardDisplayed(i + 2);
   }

   @Override
   public void onPageScrollStateChanged(int i) {
   }
}
