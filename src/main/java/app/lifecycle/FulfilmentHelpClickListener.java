/*
 * Help link on the fulfilment-type screen. It navigates to the price-guarantee and delivery info
 * screen with no arguments, then logs a Braze "displayed help" event built from the fragment's
 * shared event builder.
 */
package app.lifecycle;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PrescriptionFulfilmentTypeFragment;
import com.perkbox.medical.R;

import analytics.braze.BrazeUserUpdater;
import app.braze.event.BrazeEventBuilder;

public final class FulfilmentHelpClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fulfilmentFragment).navigate(R.id.action_prescriptionFulfilmentTypeFragment_to_EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment, null, null);

        BrazeUserUpdater brazeUserUpdater = fulfilmentFragment.brazeUserUpdater;
        BrazeEventBuilder brazeEventBuilder = fulfilmentFragment.brazeEventBuilder;
        // Renames the fragment's own builder in place rather than creating a new one, so the
        // builder keeps this name for any later user. Its event field is read after the rename, so
        // the logged event carries the new name.
        brazeEventBuilder.renameEvent("prescriptions - displayed help");
        brazeUserUpdater.logEvent(brazeEventBuilder.event);
    }

    public FulfilmentHelpClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
