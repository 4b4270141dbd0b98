/*
 * Handles the e-prescription choice. It marks that option selected, then navigates to the postcode
 * search screen with a header text added to the fragment's own arguments.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.PrescriptionFulfilmentTypeFragment;
import com.perkbox.medical.R;

public final class PharmacyCollectClickListener implements View.OnClickListener {
    public final PrescriptionFulfilmentTypeFragment fulfilmentFragment;

    @Override
    public final void onClick(View view) {
        fulfilmentFragment.resetSelection();
        fulfilmentFragment.ePrescriptionButton.setSelected(true);

        Bundle bundle = fulfilmentFragment.requireArguments();
        // Written into the argument bundle in place, so the findNearbyPharmacy key stays in this
        // fragment's arguments after navigation as well.
        bundle.putString("findNearbyPharmacy", fulfilmentFragment.getString(R.string.find_pharmacy_header_text));
        NavHostFragment.findNavController(fulfilmentFragment).navigate(R.id.action_prescriptionFulfilmentTypeFragment_to_postcodeSearchFragment, bundle, null);
    }

    public PharmacyCollectClickListener(PrescriptionFulfilmentTypeFragment fulfilmentFragment) {
        this.fulfilmentFragment = fulfilmentFragment;
    }
}
