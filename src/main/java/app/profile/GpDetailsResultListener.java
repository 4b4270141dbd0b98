/*
 * Fills the GP details screen from the patient-info response. The loader is released first on
 * either outcome. The screen is then filled in order: member name, practice, NHS number, and
 * finally the contact buttons, each with its own click action. An error only releases the loader
 * and shows the general server error.
 */
package app.profile;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.perkbox.medical.R;
import com.syrolio.activities.profile.ProfileGPDetailsActivity;
import com.syrolio.activities.profile.ProfileGPDetailsEditContactActivity_;
import com.syrolio.webservice.entities.DcaContact;
import com.syrolio.webservice.entities.DcaGeneralPatientInfo;
import com.syrolio.webservice.entities.DcaGpDetails;

import app.ui.tags.ResponseCallback;

import java.util.ArrayList;

/**
 * Shows the loaded GP details: the practice (or the add button when there is none), the NHS
 * number, and one button per emergency contact slot that opens the contact editor (request code
 * 104), editing a stored contact or adding a new one.
 */
public final class GpDetailsResultListener implements ResponseCallback<DcaGeneralPatientInfo> {
    public final ProfileGPDetailsActivity activity;

    public GpDetailsResultListener(ProfileGPDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(DcaGeneralPatientInfo info) {
        final ProfileGPDetailsActivity activity = this.activity;
        activity.loaderManager.releaseDialog();
        // A null response leaves every view as it was; only the loader is released.
        if (info == null) {
            return;
        }
        // The picker names the chosen family member, whose name onActivityResult keeps in selectedMemberDetail.
        if (activity.selectedMemberDetail != null) {
            activity.selectButton.buttonText.setText(activity.selectedMemberDetail);
        }
        DcaGpDetails gpDetails = info.getGpDetails();
        // All three must hold. For example, a practice name with getDontHaveRegisteredGp true
        // still counts as no GP, so the add button shows and the edit button hides.
        boolean hasGp = gpDetails != null && gpDetails.getGpPractice() != null && !gpDetails.getDontHaveRegisteredGp();
        activity.gpTextView.setVisibility(hasGp ? View.VISIBLE : View.GONE);
        // The empty string clears any practice name shown earlier.
        activity.gpPracticeTextView.setText(hasGp ? gpDetails.getGpPractice().trim() : "");
        activity.editGpButton.setVisibility(hasGp ? View.VISIBLE : View.GONE);
        activity.addGpButton.setVisibility(hasGp ? View.GONE : View.VISIBLE);
        // Stored even when nhsButton is null, so the number is kept without being shown.
        activity.nhsNumber = info.getNhsNumber();
        if (activity.nhsButton != null) {
            // A stored number opens the NHS screen in edit mode.
            activity.nhsButton.setSelected(info.getNhsNumber() != null);
            if (info.getNhsNumber() != null) {
                activity.nhsButton.setText(info.getNhsNumber());
            } else {
                activity.nhsButton.setText(R.string.profile_edit_gp_add_nhs_subtitle);
            }
        }

        // A missing contact list is treated as empty, so every button shows the add text and opens
        // the editor in add mode.
        final ArrayList<DcaContact> contacts = info.getEmergencyContacts() != null ? info.getEmergencyContacts() : new ArrayList<DcaContact>();
        for (int i = 0; i < activity.contactButtons.size(); i++) {
            // Copied to final locals on each pass, so each click lambda captures its own slot.
            final int index = i;
            // With three buttons and one contact, button 0 edits contact 0 while buttons 1 and 2
            // add. Each gets its own slot index.
            final boolean editMode = i < contacts.size();
            Button button = activity.contactButtons.get(i);
            button.setText(editMode ? contacts.get(i).getContactName() : activity.getString(R.string.profile_edit_gp_add_contact_subtitle));
            button.setOnClickListener(view -> {
                Intent intent = new Intent(activity, ProfileGPDetailsEditContactActivity_.class);
                // The whole contact list goes to the editor along with the slot index, not just
                // one contact.
                intent.putExtra("contacts", contacts);
                intent.putExtra("editMode", editMode);
                intent.putExtra("contactIndex", index);
                intent.putExtra("patientId", activity.patientId);
                activity.startActivityForResult(intent, 104);
            });
        }
    }

    @Override
    public void onError(String message) {
        activity.loaderManager.releaseDialog();
        activity.showGeneralServerError();
    }
}
