/*
 * LiveData observer that sets the selected state of the delivery fragment's bottom button from
 * each Boolean value, reaching the button through the fragment's binding.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

public final class SelectedStateObserver implements androidx.lifecycle.Observer {
    public final PrescriptionsDeliveryFragment fragment;

    public SelectedStateObserver(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.binding.bottomButton.setSelected((Boolean) value);
    }
}
