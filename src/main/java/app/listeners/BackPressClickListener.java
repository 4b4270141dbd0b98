/*
 * Click listener that hands a tap to the hosting activity's back-press dispatcher, so registered
 * back callbacks handle it as a back press.
 */
package app.listeners;

import android.view.View;

import com.syrolio.activities.EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment;

public final class BackPressClickListener implements View.OnClickListener {
   public final EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment;

   public BackPressClickListener(EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // the click arrives.
      this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
   }
}
