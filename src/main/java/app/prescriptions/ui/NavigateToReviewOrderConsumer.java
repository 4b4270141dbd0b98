/*
 * Navigates from the delivery screen to the review-order screen through the fragment's
 * NavController. The Bundle carried by the event becomes the destination's arguments, and a value
 * that is not a Bundle fails the cast.
 */
package app.prescriptions.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class NavigateToReviewOrderConsumer implements ValueConsumer {
    public final PrescriptionsDeliveryFragment fragment;

    public NavigateToReviewOrderConsumer(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_prescriptionsDeliveryFragment_to_prescriptionsReviewOrderFragment,
                (Bundle) value, null);
    }
}
