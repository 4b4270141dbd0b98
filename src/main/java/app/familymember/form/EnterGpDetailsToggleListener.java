/*
 * Click handler for the enter-GP-details toggle of the under-eighteen form. It checks that toggle,
 * unchecks the same-GP and no-GP toggles, enables the GP details button and recolours the button's
 * text.
 */
package app.familymember.form;

import android.view.View;
import android.widget.Button;

import com.perkbox.medical.R;

public final class EnterGpDetailsToggleListener implements View.OnClickListener {
    public final UnderEighteenMemberForm form;
    public EnterGpDetailsToggleListener(UnderEighteenMemberForm memberForm) {
        form = memberForm;
    }

    @Override
    public final void onClick(View view) {
        UnderEighteenMemberForm memberForm = this.form;
        memberForm.enterGpToggle.setChecked(true);
        memberForm.sameGpToggle.setChecked(false);
        memberForm.noGpToggle.setChecked(false);
        memberForm.gpDetailsButton.setEnabled(true);
        Button gpDetailsButton = memberForm.gpDetailsButton;
        boolean isSelected = gpDetailsButton.isSelected();
        // The button is selected only after a practice has been applied through
        // setDependantGpDetails, so a button already showing a practice keeps white text and an
        // empty one shows grey text.
        int colorId = isSelected ? R.color.colorWhite : R.color.colorTextGrey;
        int textColor = memberForm.getResources().getColor(colorId);
        gpDetailsButton.setTextColor(textColor);
    }
}
