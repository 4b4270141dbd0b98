/*
 * Checked-change listener shared by the three GP toggles; any change in checked state, on any
 * toggle, re-runs the form's updateDoneButtonVisibility.
 */
package app.familymember.form;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final app.familymember.form.FamilyMemberForm form;
    public ToggleCheckedListener(app.familymember.form.FamilyMemberForm     memberForm) {
        form = memberForm;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        form.updateDoneButtonVisibility();
    }
}
