/*
 * LiveData observer that copies each Boolean it receives onto the checked state of the delivery
 * fragment's checkable item view, which it reaches through the fragment's binding.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

public final class CheckedStateObserver implements androidx.lifecycle.Observer {
    public final PrescriptionsDeliveryFragment fragment;

    public CheckedStateObserver(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.binding.checkableItemView.setChecked((Boolean) value);
    }
}
