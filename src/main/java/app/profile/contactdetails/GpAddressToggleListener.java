package app.profile.contactdetails;

import android.widget.CompoundButton;

/** Clears the GP address when checked, restores it otherwise, then refreshes the continue button. */
public final class GpAddressToggleListener implements CompoundButton.OnCheckedChangeListener {

    public GpAddressToggleListener(GpDetailsFragment owner) {
        this.owner = owner;
    }

    public final GpDetailsFragment owner;

    /**
     * The continue button is refreshed after both branches, so its state follows the latest toggle
     * either way.
     */
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The address is emptied and then locked. Unchecking calls refreshState and does not reapply
            // this value.
            owner.gpAddressView.setGpAddress("");
            owner.gpAddressView.setControlsEnabled(false);
        } else {
            owner.gpAddressView.refreshState();
        }
        owner.setContinueEnabled(owner.hasGpSelection());
    }
}
