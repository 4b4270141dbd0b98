/*
 * Dismisses the held store-rating dialog fragment on each click, without checking first whether it
 * is showing.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;

import android.view.View;

public final class StoreRatingDismissClickListener implements View.OnClickListener {
   public StoreRatingDismissClickListener(StoreRatingDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      DialogFragment target = this.dialog;
      target.dismiss();
   }

   public final StoreRatingDialog dialog;
}
