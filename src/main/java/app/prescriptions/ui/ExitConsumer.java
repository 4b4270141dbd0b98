/*
 * Ends the whole flow by passing the delivery fragment's host activity to closeFlow when its event
 * fires; the value is ignored, and requireActivity throws if the fragment is detached.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

import app.lifecycle.NavigationKt;
import app.functional.ValueConsumer;

public final class ExitConsumer implements ValueConsumer {
    public final PrescriptionsDeliveryFragment fragment;

    public ExitConsumer(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        NavigationKt.closeFlow(fragment.requireActivity());
    }
}
