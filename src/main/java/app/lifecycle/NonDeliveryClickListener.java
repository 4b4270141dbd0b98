/*
 * Handles the international collection choice. It stores isUKDelivery as false in the fragment's
 * arguments, marks that option selected after resetSelection, enables continue, and points
 * continue at CollectNavigationClickListener.
 */
package app.lifecycle;

import android.view.View;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class NonDeliveryClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        fulfilmentFragment.requireArguments().putBoolean("isUKDelivery", false);
        fulfilmentFragment.resetSelection();
        fulfilmentFragment.internationalCollectionButton.setSelected(true);
        fulfilmentFragment.continueButton.setEnabled(true);
        // Replaces any continue handler set by an earlier option, so the last tapped option
        // decides the next navigation.
        fulfilmentFragment.continueButton.setOnClickListener(new CollectNavigationClickListener(fulfilmentFragment));
    }

    public NonDeliveryClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
