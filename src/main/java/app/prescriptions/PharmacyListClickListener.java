package app.prescriptions;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.activities.pharmacies.PrescriptionPharmacyListFragment;

public final class PharmacyListClickListener implements View.OnClickListener {

    public final PrescriptionPharmacyListFragment fragment;

    public PharmacyListClickListener(PrescriptionPharmacyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PrescriptionPharmacyListFragment fragment = this.fragment;
        // A postcode search event is posted on every click, before the argument check; a hosting
        // postcode search screen closes on it.
        fragment.fragmentListener.publish(new NoOpPostcodeListener(fragment));
        // A missing key reads as false, which resets the search and goes back.
        if (!fragment.requireArguments().getBoolean("shouldOpenPharmacyListFragment")) {
            fragment.resetSearch();
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
