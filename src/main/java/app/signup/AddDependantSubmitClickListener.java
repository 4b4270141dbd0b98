/*
 * Handles a done tap on the add-dependant form. When the emails validate, it shows the loader,
 * derives the photo MIME type from the photo name, starts a title lookup for the family member,
 * maps the gender and relationship text to ids, and submits through AddDependantActivity with or
 * without photo dimensions. When validation fails, it only re-enables the done button.
 */
package app.signup;

import android.view.View;

import java.net.URLConnection;

import app.booking2.CancellablePatient;
import app.booking2.TitleByNameCallback;
import app.booking2.TitleForwarder;
import app.booking2.TitleRepository;
import app.medhistory.fields.ProfileDetails;

public final class AddDependantSubmitClickListener implements View.OnClickListener {
    public final AddDependantActivity activity;

    @Override
    public final void onClick(View view) {
        AddDependantActivity addDependantActivity = this.activity;
        boolean validateEmails = addDependantActivity.familyMemberForm.validateEmails();
        if (validateEmails) {
            addDependantActivity.loaderManager.show(addDependantActivity);
            // guessContentTypeFromName works from the file extension; for example, a name ending
            // in .png gives image/png. With no photo name, or an extension it does not know,
            // photoType stays null.
            String photoType = null;
            if (addDependantActivity.familyMemberForm.getPhotoName() != null) {
                photoType = URLConnection.guessContentTypeFromName(addDependantActivity.familyMemberForm.getPhotoName());
            }
            ProfileDetails familyMember = addDependantActivity.familyMemberForm.getFamilyMember();
            CancellablePatient cancellablePatient = addDependantActivity.uploader;
            // Looks up the title by its name for the family member
            ((TitleRepository) cancellablePatient).fetchTitles(new TitleByNameCallback((TitleRepository) cancellablePatient, familyMember.notes, new TitleForwarder((TitleRepository) cancellablePatient, new IntegerHolderCallback(addDependantActivity, familyMember))));
            // Empty gender or relationship text leaves count or position as it was.
            if (!familyMember.reference.isEmpty()) {
                familyMember.count = addDependantActivity.dateConverter.getGenderId(familyMember.reference);
            }
            if (!familyMember.description.isEmpty()) {
                familyMember.position = addDependantActivity.lookupHelper.getRelationshipId(familyMember.description);
            }
            // Both the file and its Uri are needed to measure the photo. If either is missing, the
            // dependant is sent with null dimensions.
            if (addDependantActivity.familyMemberForm.getPickedPhoto() == null || addDependantActivity.familyMemberForm.getPhotoUri() == null) {
                addDependantActivity.submitDependant(photoType, null, familyMember);
            } else {
                addDependantActivity.submitWithPhoto(addDependantActivity.familyMemberForm.getPickedPhoto(), addDependantActivity, addDependantActivity.familyMemberForm.getPhotoUri(), photoType, familyMember);
            }
        } else {
            // Done takes taps again for the corrected form; posted, as ClickForwarder disables it after this returns.
            view.post(addDependantActivity.familyMemberForm::enableDoneButton);
        }
    }

    public AddDependantSubmitClickListener(AddDependantActivity addDependantActivity) {
        this.activity = addDependantActivity;
    }
}
