/*
 * Base of the add-family-member forms, which are driven by an AddDependantActivity host. bindViews
 * looks up every form control in the host's layout, sets shared limits and input types, and
 * registers this form as listener for edits, pickers, date selection and the three GP toggles.
 * Each of those events funnels into updateDoneButtonVisibility, which shows the done button only
 * when the subclass's isRequiredFieldsFilled returns true. Subclasses call super.bindViews first
 * and then set their own labels, visibility and rules. getFamilyMember and the other getters read
 * the filled-in values back for the host.
 */
package app.familymember.form;

import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.customcontrols.ContentTextButton;
import com.syrolio.customcontrols.DcaAddProfilePhotoButton;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.syrolio.customcontrols.DcaGreyEditText;
import com.syrolio.customcontrols.DcaGreyPicker;
import com.syrolio.customcontrols.TitleTextView;
import com.syrolio.webservice.entities.DcaGpDetails;
import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.lifecycle.NavigationKt;
import app.medhistory.fields.ProfileDetails;
import app.signup.AddDependantActivity;
import app.widgets.ToggleCheckboxView;

import java.io.File;
import java.util.ArrayList;

/**
 * View for displaying new family member form.
 */
public abstract class FamilyMemberForm<T> extends View implements DcaGreyEditText.DcaEditTextListener, DcaGreyDatePicker.DcaGreyDatePickerListener, DcaGreyPicker.DCaGreyPickerListener , DcaAddProfilePhotoButton.DcaAddProfilePhotoButtonListener {

    /**
     * Owner of every control: views are found through its findViewById, so its content view must
     * already contain these ids when bindViews runs.
     */
    public AddDependantActivity host;

    public Button cancelButton;
    public Button doneButton;
    public TitleTextView titleText;

    public DcaGreyPicker titlePicker;

    public DcaAddProfilePhotoButton photoButton;
    public TextView photoHeaderText;

    public TextView firstParagraphText;
    public TextView secondParagraphText;
    public TextView thirdParagraphText;

    public TextView warningText;

    public DcaGreyEditText firstNameEditText;
    public DcaGreyEditText surnameEditText;

    public DcaGreyPicker genderPicker;

    public DcaGreyDatePicker birthdatePicker;

    public DcaGreyEditText emailEditText;
    public DcaGreyEditText confirmEmailEditText;

    /**
     * Only one of these three toggles is meant to be checked at a time; the under-eighteen form's
     * click listeners enforce that.
     */
    public ToggleCheckboxView sameGpToggle;
    public ToggleCheckboxView noGpToggle;
    public ToggleCheckboxView enterGpToggle;
    public ContentTextButton gpDetailsButton;

    public DcaGreyPicker relationshipPicker;

    /**
     * Details the host supplies through setGpDetails; the same-GP toggle copies them onto the GP
     * details button when they are present.
     */
    public DcaGpDetails gpDetails;

    /**
     * When true, the under-eighteen form does not require a GP choice before the done button
     * appears.
     */
    public boolean publicHealthUser;

    public FamilyMemberForm(AddDependantActivity host) {
        super(host);
        this.host = host;
    }

    /**
     * Null-checked, unlike updateDoneButtonVisibility, so it may be called before bindViews has
     * run.
     */
    public void enableDoneButton() {
        if(doneButton != null) {
            doneButton.setEnabled(true);
        }
    }

    /**
     * Only the two name fields affect the done button; edits to either email field are ignored
     * here.
     */
    @Override
    public void onValueChanged(DcaGreyEditText greyEditText, String newValue) {
        if (greyEditText == firstNameEditText || greyEditText == surnameEditText) {
            updateDoneButtonVisibility();
        }
    }

    /**
     * The relationship picker also reports here but is not checked, so a relationship change alone
     * does not refresh the done button.
     */
    @Override
    public void onValueChanged(DcaGreyPicker greyPicker, String newValue) {
        if (greyPicker == titlePicker || greyPicker == genderPicker) {
            updateDoneButtonVisibility();
        }
    }

    @Override
    public void onDateSelected(DcaGreyDatePicker datePicker, long newDateMillis) {
        if (datePicker == birthdatePicker) {
            updateDoneButtonVisibility();
        }
    }

    /**
     * Default fails validation; subclasses replace it with their own email rule.
     */
    public boolean validateEmails() {
        return false;
    }

    /**
     * Must run after the host's layout is set and before any getter or setter that touches a
     * control, since those read fields that are null until here.
     */
    public void bindViews() {
        cancelButton = (Button) host.findViewById(R.id.cancel_button);

        doneButton = (Button) host.findViewById(R.id.done_button);

        titleText = (TitleTextView) host.findViewById(R.id.title_text_view);

        titlePicker = (DcaGreyPicker) host.findViewById(R.id.title_picker);
        // Each field is set up without footer text; the same call follows for every control below.
        titlePicker.setFooterText(null);
        titlePicker.setListener(this);

        photoButton = (DcaAddProfilePhotoButton) host.findViewById(R.id.add_profile_photo_button);
        photoButton.setListener(this);
        // Hidden by default; only the under-eighteen form shows the photo button and its header.
        photoButton.setVisibility(View.INVISIBLE);
        photoHeaderText = (TextView) host.findViewById(R.id.profile_photo_header);

        firstParagraphText = (TextView) host.findViewById(R.id.description_first_paragraph_text_view);
        secondParagraphText = (TextView) host.findViewById(R.id.description_second_paragraph_text_view);
        thirdParagraphText = (TextView) host.findViewById(R.id.description_third_paragraph_text_view);

        warningText = (TextView) host.findViewById(R.id.warning_paragraph_text_view);

        firstNameEditText = (DcaGreyEditText) host.findViewById(R.id.firstname_edit_text);
        // Names allow up to 70 characters and email fields up to 100; both subclasses later
        // replace this input type with one using word capitalisation.
        firstNameEditText.setMaxLength(70);
        firstNameEditText.setFooterText(null);
        firstNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        firstNameEditText.setListener(this);

        surnameEditText = (DcaGreyEditText) host.findViewById(R.id.surname_edit_text);
        surnameEditText.setMaxLength(70);
        surnameEditText.setFooterText(null);
        surnameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        surnameEditText.setListener(this);

        genderPicker = (DcaGreyPicker) host.findViewById(R.id.gender_picker);
        genderPicker.setFooterText(null);
        genderPicker.setListener(this);

        birthdatePicker = (DcaGreyDatePicker) host.findViewById(R.id.birthdate_picker);
        birthdatePicker.setFooterText(null);
        birthdatePicker.setListener(this);

        emailEditText = (DcaGreyEditText) host.findViewById(R.id.email_edit_text);
        emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        emailEditText.setMaxLength(100);
        emailEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_email_header));
        emailEditText.setFooterText(null);
        emailEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_email_hint));
        emailEditText.setListener(this);

        confirmEmailEditText = (DcaGreyEditText) host.findViewById(R.id.confirm_email_edit_text);
        confirmEmailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        confirmEmailEditText.setMaxLength(100);
        confirmEmailEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_confirm_email_header));
        confirmEmailEditText.setFooterText(null);
        confirmEmailEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_confirm_email_hint));
        confirmEmailEditText.setListener(this);

        sameGpToggle = (ToggleCheckboxView) host.findViewById(R.id.same_gp_practice_toggle_view);
        noGpToggle = (ToggleCheckboxView) host.findViewById(R.id.does_not_have_gp_toggle_view);
        enterGpToggle = (ToggleCheckboxView) host.findViewById(R.id.enter_gp_details_toggle_view);

        gpDetailsButton = (ContentTextButton) host.findViewById(R.id.gp_details_button);
        // Tapping the GP details button opens the private GP editing screen from the host.
        gpDetailsButton.setOnClickListener(new GpDetailsButtonListener(this));

        // One listener instance is shared by all three toggles, so any change in checked state
        // re-evaluates the done button.
        ToggleCheckedListener updateDoneButtonVisibilityChangedListener  = new ToggleCheckedListener(this);

        sameGpToggle.setOnCheckedChangeListener(updateDoneButtonVisibilityChangedListener);
        noGpToggle.setOnCheckedChangeListener(updateDoneButtonVisibilityChangedListener);
        enterGpToggle.setOnCheckedChangeListener(updateDoneButtonVisibilityChangedListener);

        relationshipPicker = (DcaGreyPicker) host.findViewById(R.id.relationship_picker);
        relationshipPicker.setFooterText(null);
        relationshipPicker.setListener(this);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its space in the layout while hidden;
     * doneButton must already be bound.
     */
    public final void updateDoneButtonVisibility() {
        if (isRequiredFieldsFilled()) {
            doneButton.setVisibility(View.VISIBLE);
        } else {
            doneButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both subclasses show the text after stripping HTML markup.
     */
    public abstract void setWarningText(String warningText);

    /**
     * Default never counts as filled, which keeps the done button hidden until a subclass supplies
     * real rules.
     */
    public boolean isRequiredFieldsFilled() {
        return false;
    }

    @Override
    public void onPickerOpened(DcaGreyPicker dcaGreyPicker) {
    }

    @Override
    public void onPickerClosed(DcaGreyPicker dcaGreyPicker) {
    }

    public DcaGreyEditText getEmailEditText() {
        return emailEditText;
    }

    /**
     * Fields map as follows: title holds the first name, subtitle the surname, summary the email,
     * reference the gender, notes the title, details the birth date and description the
     * relationship.
     */
    public ProfileDetails getFamilyMember() {
        ProfileDetails member = new ProfileDetails();
        member.title = firstNameEditText.getSelectedValue();
        member.subtitle = surnameEditText.getSelectedValue();
        member.summary = emailEditText.getSelectedValue();
        member.reference = genderPicker.getSelectedValue();
        member.notes = titlePicker.getSelectedValue();
        // The birth date is converted through DateUtils.formatDayFromString, not the picker's
        // display text.
        member.details = DateUtils.formatDayFromString(birthdatePicker.getSelectedDate());
        member.description = relationshipPicker.getSelectedValue();

        return member;
    }

    /**
     * String.format prints a null part as "null"; for example "Ann" and "Lee" give "Ann Lee".
     */
    public String getFullName() {
        return String.format("%s %s", firstNameEditText.getSelectedValue(), surnameEditText.getSelectedValue());
    }

    public DcaGpDetails getGpDetails() {
        return gpDetails;
    }

    public String getPhotoName() {
        return photoButton.getFileName();
    }

    public Uri getPhotoUri() {
        return photoButton.getUri();
    }

    public File getPickedPhoto() {
        return photoButton.getPickedFile();
    }

    public void setCancelButtonOnClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Function to apply details from the GP practice that the dependant uses
     * @param dcaGpDetails gp object
     */
    public void setDependantGpDetails(DcaGpDetails dcaGpDetails) {
        String practice = NavigationKt.isNullOrEmpty(dcaGpDetails.getGpPractice()) ?
                dcaGpDetails.getGpPractice() :
                dcaGpDetails.getGpPractice();

        // The practice name becomes the button's label.
        gpDetailsButton.setText(practice);

        // Being selected is what lets the under-eighteen form count the enter-GP-details choice as
        // complete.
        gpDetailsButton.setSelected(true);

        int colorId = R.color.colorWhite;
        int textColor = getResources().getColor(colorId);

        gpDetailsButton.setTextColor(textColor);

        // Refreshes the done button right away, because a selected GP button can satisfy the
        // required-fields check.
        updateDoneButtonVisibility();
    }

    public void setGenderPickerValues(ArrayList<String> genders) {
        genderPicker.setPickerValues(genders);
    }

    /**
     * Only stores the details; nothing on screen changes until the same-GP toggle is tapped.
     */
    public void setGpDetails(DcaGpDetails dcaGpDetails) {
        gpDetails = dcaGpDetails;
    }

    /**
     * Read only by the under-eighteen form's required-fields check.
     */
    public void setPublicHealthUser(boolean isPublicHealthUser) {
        publicHealthUser = isPublicHealthUser;
    }

    public void setRelationshipPickerValues(ArrayList<String> relationships) {
        relationshipPicker.setPickerValues(relationships);
    }

    public void setTitlePickerValues(ArrayList<String> titles) {
        titlePicker.setPickerValues(titles);
    }
}
