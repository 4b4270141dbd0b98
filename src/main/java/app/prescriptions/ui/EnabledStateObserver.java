/*
 * LiveData observer that enables or disables the delivery fragment's right drawable button from
 * each Boolean it is given, reaching the view through the fragment's binding.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

public final class EnabledStateObserver implements androidx.lifecycle.Observer {
    public final PrescriptionsDeliveryFragment fragment;

    public EnabledStateObserver(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.binding.rightDrawableButton.setEnabled((Boolean) value);
    }
}
