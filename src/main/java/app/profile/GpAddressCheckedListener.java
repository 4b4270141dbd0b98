/*
 * Reacts to the no-registered-GP checkbox on the GP address screen by changing the address view,
 * then re-checking whether save should show.
 */
package app.profile;

import android.widget.CompoundButton;

public final class GpAddressCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ProfileGpAddressActivity activity;

    public GpAddressCheckedListener(ProfileGpAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton cmButton, boolean isChecked) {
        ProfileGpAddressActivity activity = this.activity;
        if (isChecked) {
            // Checking clears the address and disables its controls. Unchecking lets the view
            // restore its own state, and both paths update the save button afterwards.
            activity.addressView.setGpAddress("");
            activity.addressView.setControlsEnabled(false);
        } else {
            activity.addressView.refreshState();
        }
        activity.updateSaveButtonVisibility();
    }
}
