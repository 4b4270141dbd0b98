/*
 * Click handler for the no-GP toggle of the under-eighteen form. It checks only that toggle and
 * returns the GP details button to its unselected, disabled, light grey state with the default
 * add-details label.
 */
package app.familymember.form;

import android.view.View;

import com.perkbox.medical.R;

public final class NoGpToggleListener implements View.OnClickListener {
    public final UnderEighteenMemberForm form;
    public NoGpToggleListener(UnderEighteenMemberForm memberForm) {
        form = memberForm;
    }

    @Override
    public final void onClick(View view) {
        UnderEighteenMemberForm memberForm = this.form;
        memberForm.sameGpToggle.setChecked(false);
        memberForm.noGpToggle.setChecked(true);
        memberForm.enterGpToggle.setChecked(false);
        // Clearing the selection matters because a selected button would otherwise still count as
        // GP details if the enter-GP-details toggle were chosen again.
        memberForm.gpDetailsButton.setSelected(false);
        memberForm.gpDetailsButton.setEnabled(false);
        memberForm.gpDetailsButton.setTextColor(memberForm.getResources().getColor(R.color.colorLighterMilkyGrey));
        memberForm.gpDetailsButton.setText(memberForm.getResources().getString(R.string.activity_add_family_add_gp_details_button));
    }
}
