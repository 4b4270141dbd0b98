/*
 * On the review-order screen, logs an analytics event and then navigates to the price guarantees
 * and delivery info screen, giving it no arguments.
 */
package app.prescriptions.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.prescriptions.PrescriptionsReviewOrderFragment;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class NavigateToGuaranteesConsumer implements ValueConsumer {
    public final PrescriptionsReviewOrderFragment fragment;

    public NavigateToGuaranteesConsumer(PrescriptionsReviewOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        // The event comes from the address repository's builder, marked as started from the review
        // screen. It is logged before navigation, so it is recorded even if navigate throws.
        fragment.pharmacyRepository.logEvent2(fragment.addressRepository.start("patient - prescriptions - " +
                "displayed prescription help").withStartedFrom("review your order screen").build());
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_prescriptionsReviewOrderFragment_to_EPrescriptionsPriceGuaranteesAndDeliveryInfoFragment,
                null, null);
    }
}
