/*
 * Reacts to a tap on the right side of an option switch by updating its changed flag, selecting
 * the right side and then notifying the listener.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaOptionSwitch;

public final class OptionSwitchRightClickListener implements View.OnClickListener {

    public final DcaOptionSwitch optionSwitch;

    public OptionSwitchRightClickListener(DcaOptionSwitch dcaOptionSwitch) {
        this.optionSwitch = dcaOptionSwitch;
    }

    @Override
    public final void onClick(View view) {
        DcaOptionSwitch optionSwitch = this.optionSwitch;
        // This is false only when the switch isn't dirty, was already changed and the right toggle
        // is already checked; the toggle is read before selectRight() runs.
        optionSwitch.changed = (optionSwitch.dirty || !optionSwitch.changed || !optionSwitch.rightToggle.isChecked()) ? true : false;
        optionSwitch.selectRight();
        if (optionSwitch.listener != null) {
            optionSwitch.listener.onRightClick();
        }
    }
}
