/*
 * Click handler for the same-GP-practice toggle of the under-eighteen form. It checks only that
 * toggle and then either shows the stored GP practice on the GP details button or, with no stored
 * details, resets the button to its disabled grey add-details state.
 */
package app.familymember.form;

import android.view.View;

import com.syrolio.webservice.entities.DcaGpDetails;
import com.perkbox.medical.R;

public final class SameGpPracticeToggleListener implements View.OnClickListener {
    public final UnderEighteenMemberForm form;
    public SameGpPracticeToggleListener(UnderEighteenMemberForm memberForm) {
        form = memberForm;
    }

    @Override
    public final void onClick(View view) {
        UnderEighteenMemberForm memberForm = this.form;
        memberForm.sameGpToggle.setChecked(true);
        memberForm.noGpToggle.setChecked(false);
        memberForm.enterGpToggle.setChecked(false);
        DcaGpDetails gpDetails = memberForm.getGpDetails();
        // Stored details come from setGpDetails; applying them selects the button, turns its text
        // white and refreshes the done button.
        if (gpDetails != null) {
            DcaGpDetails gpDetailsPractice = memberForm.getGpDetails();
            memberForm.setDependantGpDetails(gpDetailsPractice);
        } else {
            // Without stored details the button is cleared and disabled, so the same-GP choice
            // does not leave a practice displayed.
            memberForm.gpDetailsButton.setSelected(false);
            memberForm.gpDetailsButton.setEnabled(false);
            memberForm.gpDetailsButton.setTextColor(memberForm.getResources().getColor(R.color.colorLighterMilkyGrey));
            memberForm.gpDetailsButton.setText(memberForm.getResources().getString(R.string.activity_add_family_add_gp_details_button));
        }
    }
}
