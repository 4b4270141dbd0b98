/*
 * Reacts to a tap on the left side of an option switch by updating its changed flag, selecting the
 * left side and then notifying the listener.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaOptionSwitch;

public final class OptionSwitchLeftClickListener implements View.OnClickListener {

    public final DcaOptionSwitch optionSwitch;

    public OptionSwitchLeftClickListener(DcaOptionSwitch dcaOptionSwitch) {
        this.optionSwitch = dcaOptionSwitch;
    }

    @Override
    public final void onClick(View view) {
        DcaOptionSwitch optionSwitch = this.optionSwitch;
        // This is false only when the switch isn't dirty, was already changed and the left toggle
        // is already checked; the toggle is read before selectLeft() runs.
        optionSwitch.changed = (optionSwitch.dirty || !optionSwitch.changed || !optionSwitch.leftToggle.isChecked()) ? true : false;
        optionSwitch.selectLeft();
        if (optionSwitch.listener != null) {
            optionSwitch.listener.onLeftClick();
        }
    }
}
