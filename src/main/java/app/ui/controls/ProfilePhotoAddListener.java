/*
 * Opens the file picker through the family member form's host when the add-photo button is
 * clicked. The button's listener must be a FamilyMemberForm, and the picker opens only when that
 * form's photoButton is this same button.
 */
package app.ui.controls;

import android.view.View;

import app.lifecycle.NavigationKt;
import app.familymember.form.FamilyMemberForm;

import com.syrolio.customcontrols.DcaAddProfilePhotoButton;

public final class ProfilePhotoAddListener implements View.OnClickListener {
    public final DcaAddProfilePhotoButton button;

    public ProfilePhotoAddListener(DcaAddProfilePhotoButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // The listener is cast to FamilyMemberForm without a check, and the comparison is by
        // reference, so a different button instance is ignored.
        if (this.button == ((FamilyMemberForm)this.button.listener).photoButton) {
            FamilyMemberForm familyMemberForm = (FamilyMemberForm)this.button.listener;
            NavigationKt.openFilePicker(familyMemberForm.host);
        }

    }
}
