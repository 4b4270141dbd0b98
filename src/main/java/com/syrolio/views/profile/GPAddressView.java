/*
 * Shows a GP practice address on a button and uses a hint string to stand for no address, with two
 * text links below it whose click handlers are given this view. Callers set and read the address
 * through setGpAddress and getGpAddress. An empty input shows the hint, and reading while the hint
 * shows gives back an empty string. setControlsEnabled switches all three controls together.
 * refreshState turns them back on, but leaves the button active only when its text differs from
 * the hint.
 */
package com.syrolio.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.quavinor.GPAddressCancelClickListener;
import app.quavinor.GPAddressSaveClickListener;

public class GPAddressView extends RelativeLayout {
    public Button addressButton;
    public TextView findManuallyText;
    public TextView lookUpText;
    public GPAddressListener listener;

    public GPAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.gp_address_layout, this);

        this.addressButton = (Button) this.findViewById(R.id.gp_button);
        // Clicks on the button itself are switched off here, and the later setEnabled calls do not
        // change this.
        this.addressButton.setClickable(false);
        this.findManuallyText = (TextView) this.findViewById(R.id.find_gp_practice_manually_text);
        this.lookUpText = (TextView) this.findViewById(R.id.look_up_gp_practice_text);

        // Both handlers get this view. The listener field is set separately through setListener
        // and may still be null at this point.
        this.findManuallyText.setOnClickListener(new GPAddressSaveClickListener(this));
        this.lookUpText.setOnClickListener(new GPAddressCancelClickListener(this));
    }

    public void refreshState() {
        // This must run first: it enables the button, and the lines below may turn it off again
        // when the hint is showing.
        this.setControlsEnabled(true);

        // The button only counts as active once it shows a real address instead of the hint
        boolean enableAction = !this.addressButton.getText().equals(
                this.getContext().getString(R.string.activity_complete_profile_gp_practice_address_hint));
        this.addressButton.setEnabled(enableAction);
        this.addressButton.setSelected(enableAction);
    }

    public final void setControlsEnabled(boolean controlsEnabled) {
        this.addressButton.setEnabled(controlsEnabled);
        this.addressButton.setSelected(controlsEnabled);

        this.findManuallyText.setEnabled(controlsEnabled);
        this.findManuallyText.setClickable(controlsEnabled);

        this.lookUpText.setClickable(controlsEnabled);
        this.lookUpText.setEnabled(controlsEnabled);
    }

    public String getGpAddress() {
        // The hint text stands for "no address"
        if (this.getContext().getString(R.string.activity_complete_profile_gp_practice_address_hint).equals(
                this.addressButton.getText().toString())) {
            // So setGpAddress with an empty value followed by getGpAddress gives an empty string,
            // not the hint text.
            return "";
        }
        return this.addressButton.getText().toString();
    }

    /**
     * This is true only when all five checks pass. For example, it becomes false after
     * setGpAddress with an empty value, because that disables the button alone.
     */
    @Override public boolean isEnabled() {
        return this.addressButton.isEnabled() && this.findManuallyText.isClickable() && this.lookUpText.isClickable()
                && this.findManuallyText.isEnabled() && this.lookUpText.isEnabled();
    }

    public void setGpAddress(String addressString) {
        if (NavigationKt.isNotNullOrEmpty(addressString)) {
            this.addressButton.setText(addressString);
            this.addressButton.setSelected(true);
            this.addressButton.setEnabled(true);
        } else {
            // Restoring the hint here is what refreshState and getGpAddress later compare against
            // to detect that no address is set.
            this.addressButton.setText(this.getContext().getString(R.string.activity_complete_profile_gp_practice_address_hint));
            this.addressButton.setEnabled(false);
            this.addressButton.setSelected(false);
        }
    }

    public void setListener(GPAddressListener listener) {
        this.listener = listener;
    }

    public interface GPAddressListener {
        void onFindManuallyClick();

        void onLookUpClick();
    }

}
