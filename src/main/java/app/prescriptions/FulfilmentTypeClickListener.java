/*
 * Opens the prescription fulfilment-type screen from the pharmacy list, passing the list
 * fragment's own arguments bundle unchanged so the next screen sees the same prescription data.
 */
package app.prescriptions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;
import com.perkbox.medical.R;

public final class FulfilmentTypeClickListener implements View.OnClickListener {

    public final PrescriptionPharmacyListFragment fragment;

    public FulfilmentTypeClickListener(PrescriptionPharmacyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        NavHostFragment.findNavController(this.fragment)
                .navigate(R.id.action_prescriptionPharmacyListFragment_to_prescriptionFulfilmentTypeFragment,
                        this.fragment.requireArguments(), null);
    }
}
