/*
 * Handles the "deliver to address" choice on the fulfilment-type screen. It records the choice as
 * a flag in the fragment's arguments, marks this option selected, enables continue, and points
 * continue at DeliveryNavigationClickListener.
 */
package app.lifecycle;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.syrolio.PrescriptionFulfilmentTypeFragment;

public final class DeliveryOptionClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(final View view) {
        // The flag is written into the fragment's argument bundle in place, so the bundle that
        // continue later forwards carries it.
        fulfilmentFragment.requireArguments().putBoolean("isUKDelivery", true);
        // resetSelection runs before this button is marked selected, so it cannot undo the mark
        // set on the next line.
        fulfilmentFragment.resetSelection();
        fulfilmentFragment.deliverToAddressButton.setSelected(true);
        fulfilmentFragment.continueButton.setEnabled(true);

        fulfilmentFragment.viewModel3.getPharmacy();
        new MutableLiveData<>();

        // Continue is rewired on every option click, so whichever option was tapped last decides
        // where continue navigates.
        fulfilmentFragment.continueButton.setOnClickListener(new DeliveryNavigationClickListener(fulfilmentFragment));
    }

    public DeliveryOptionClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
