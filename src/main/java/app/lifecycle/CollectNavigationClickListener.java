/*
 * Continue-button handler installed by NonDeliveryClickListener. It navigates from the
 * fulfilment-type screen to the prescriptions delivery destination, forwarding the fragment's own
 * argument bundle, which that listener has already set with isUKDelivery false.
 */
package app.lifecycle;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PrescriptionFulfilmentTypeFragment;
import com.perkbox.medical.R;

public final class CollectNavigationClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        // Uses the same navigation action as DeliveryNavigationClickListener, so only the
        // isUKDelivery flag in the bundle tells the two choices apart. requireArguments throws if
        // the fragment has no arguments.
        NavHostFragment.findNavController(fulfilmentFragment).navigate(R.id.action_prescriptionFulfilmentTypeFragment_to_prescriptionsDeliveryFragment, fulfilmentFragment.requireArguments(), null);
    }

    public CollectNavigationClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
