package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

public final class CheckedStateObserver implements v.r.p {
    public final PrescriptionsDeliveryFragment fragment;

    public CheckedStateObserver(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Mirrors a Boolean into the checkbox.
     */
    @Override
    public final void d(Object value) {
        // A null value fails on unboxing with NullPointerException.
        fragment.binding.checkBox.setChecked((Boolean) value);
    }
}
