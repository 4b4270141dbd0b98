/*
 * Opens the pharmacy list from the review-order screen and forwards the review fragment's own
 * arguments Bundle to it unchanged. requireArguments throws if the fragment has no arguments, and
 * the event value is ignored.
 */
package app.prescriptions.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class NavigateToPharmacyListConsumer implements ValueConsumer {
    public final PrescriptionsReviewOrderFragment fragment;

    public NavigateToPharmacyListConsumer(PrescriptionsReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_prescriptionsReviewOrderFragment_to_prescriptionPharmacyListFragment,
                fragment.requireArguments(), null);
    }
}
