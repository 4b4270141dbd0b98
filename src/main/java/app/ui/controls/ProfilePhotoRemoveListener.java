/*
 * Clears the profile photo on a family member form, but only when the button's listener is a
 * FamilyMemberForm whose photoButton is this same button. It hides the delete control and shows
 * the add icon. It also drops the picked file and URI and restores the header hint text in medium
 * grey.
 */
package app.ui.controls;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.familymember.form.FamilyMemberForm;

import com.syrolio.customcontrols.DcaAddProfilePhotoButton;
import com.perkbox.medical.R;

public final class ProfilePhotoRemoveListener implements View.OnClickListener {
    public final DcaAddProfilePhotoButton button;

    public ProfilePhotoRemoveListener(DcaAddProfilePhotoButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // The listener must be a FamilyMemberForm for this cast, and == matches only the exact
        // button instance the form holds.
        if (this.button == ((FamilyMemberForm)this.button.listener).photoButton) {
            // Put the photo button back into its empty state
            DcaAddProfilePhotoButton photoButton = ((FamilyMemberForm)this.button.listener).photoButton;
            photoButton.deleteButton.setVisibility(View.INVISIBLE);
            photoButton.photoImageView.setImageDrawable(photoButton.getResources().getDrawable(R.drawable.ico_add));
            // Both references are cleared, so neither the file nor the URI of the old photo stays
            // on the button.
            photoButton.pickedFile = null;
            photoButton.uri = null;
            ((FamilyMemberForm)this.button.listener).photoHeaderText.setText(((FamilyMemberForm)this.button.listener).host.getString(R.string.activity_add_family_member_profile_photo_hint));
            ((FamilyMemberForm)this.button.listener).photoHeaderText.setTextColor(ContextCompat.getColor(((FamilyMemberForm)this.button.listener).host, R.color.colorMediumGrey));
        }

    }
}
