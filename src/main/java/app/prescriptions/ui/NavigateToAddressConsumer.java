/*
 * Moves from the delivery screen to the enter-address screen through the fragment's NavController.
 * The Bundle carried by the event becomes the destination's arguments, no navigation options are
 * given, and any other value type fails the cast.
 */
package app.prescriptions.ui;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;
import com.perkbox.medical.R;

import app.functional.ValueConsumer;

public final class NavigateToAddressConsumer implements ValueConsumer {

    public final PrescriptionsDeliveryFragment fragment;

    public NavigateToAddressConsumer(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        NavHostFragment.findNavController(fragment).navigate(
                R.id.action_prescriptionsDeliveryFragment_to_enterAddressFragment,
                (Bundle) value, null);
    }
}
