/*
 * Action that, when triggered, opens the stored text as a URL through the fragment's context.
 */
package app.listeners;

import com.syrolio.activities.EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment;

import app.lifecycle.NavigationKt;
import app.messaging.ActionListener;

public final class FragmentTextAction implements ActionListener {
   public final String text;
   public final EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment;

   public FragmentTextAction(EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment fragment, String text) {
      this.fragment = fragment;
      this.text = text;
   }

   @Override
   public final void onAction() {
      // The context is read from the fragment at action time, not when this object was built, so
      // it reflects the fragment's state when the action fires.
      NavigationKt.openUrl(this.fragment.context, this.text);
   }
}
