/*
 * Continue-button handler installed by DeliveryOptionClickListener. It navigates to the
 * prescriptions delivery destination, passing the fragment's argument bundle, in which that
 * listener has set isUKDelivery to true.
 */
package app.lifecycle;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PrescriptionFulfilmentTypeFragment;
import com.perkbox.medical.R;

public final class DeliveryNavigationClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        NavHostFragment.findNavController(fulfilmentFragment).navigate(R.id.action_prescriptionFulfilmentTypeFragment_to_prescriptionsDeliveryFragment, fulfilmentFragment.requireArguments(), null);
    }

    public DeliveryNavigationClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
