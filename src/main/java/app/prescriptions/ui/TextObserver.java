/*
 * Sets the text of the delivery fragment's right drawable button from each observed value, which
 * may be the text itself or an Integer string resource id.
 */
package app.prescriptions.ui;

import com.syrolio.fragments.prescriptions.PrescriptionsDeliveryFragment;

public final class TextObserver implements androidx.lifecycle.Observer {
    public final PrescriptionsDeliveryFragment fragment;

    public TextObserver(PrescriptionsDeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object v) {
        // The value is either the text itself or a string resource id
        try {
            fragment.binding.rightDrawableButton.setText((CharSequence) v);
        } catch (ClassCastException e) {
            // Reached when the value is not a CharSequence. An Integer unboxes to a resource id,
            // and any other type throws here.
            fragment.binding.rightDrawableButton.setText((int) v);
        }
    }
}
