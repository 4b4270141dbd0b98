/*
 * Child version of the family-member form. After the shared binding, it relabels fields for a
 * child, shows the photo picker, hides both email fields and limits the birth date to the last
 * eighteen years. It attaches click listeners that keep the three GP toggles mutually exclusive.
 * The done button appears when title, names, gender, birth date and relationship are filled and,
 * unless the user is a public health user, a GP choice has been made.
 */
package app.familymember.form;

import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.lifecycle.NavigationKt;
import app.signup.AddDependantActivity;

import java.util.Calendar;

/**
 * View for displaying new family member form.
 */
public class UnderEighteenMemberForm extends FamilyMemberForm {
    public UnderEighteenMemberForm(AddDependantActivity host) {
        super(host);
    }

    @Override
    public void bindViews() {
        super.bindViews();

        titleText.setText(R.string.activity_add_family_member_title_under_eighteen);

        String firstParagraphAllText = getResources().getString(R.string.activity_add_family_member_description_under_eighteen);
        String firstParagraphSpecialText =
                getResources().getString(R.string.activity_add_family_member_child_accounts);
        SpannableString firstParagraph = new SpannableString(firstParagraphAllText);
        FontLoader.applyFontToSpan(firstParagraph, firstParagraphAllText, R.string.font_text_regular);
        FontLoader.applyFontToSpan(firstParagraph, firstParagraphSpecialText, R.string.font_subtitle);
        firstParagraphText.setText(firstParagraph);

        titlePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_title_header));
        titlePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_title_hint));

        // The photo button hidden by the base class is shown here for children.
        photoButton.setVisibility(VISIBLE);
        photoHeaderText.setVisibility(VISIBLE);

        firstNameEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_child_name_header));
        firstNameEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_child_name_hint));
        // Replaces the base input type, dropping the no-suggestions flag and capitalising each
        // word.
        firstNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        surnameEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_child_surname_header));
        surnameEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_child_surname_hint));
        surnameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // Gender stays visible for children and is part of the required fields.
        genderPicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_gender_header));
        genderPicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_gender_hint));

        birthdatePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_date_of_birth_header));
        birthdatePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_date_of_birth_hint));

        // Today is the latest date; the earliest is one day after eighteen years ago
        Calendar maxDate = Calendar.getInstance();
        birthdatePicker.setMaxDate(maxDate);

        // The same Calendar instance is then moved back eighteen years and reused for the minimum
        // and initial date.
        maxDate.set(Calendar.YEAR, maxDate.get(Calendar.YEAR) - 18);

        // Calendar is lenient by default, so on the 31st of a month setting day 32 rolls the date
        // to the first of the following month.
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.get(Calendar.DAY_OF_MONTH) + 1);
        birthdatePicker.setMinDate(maxDate);
        // The picker opens at the earliest allowed birth date.
        birthdatePicker.setInitDate(maxDate);

        // With both email fields hidden, validateEmails below always passes for children.
        emailEditText.setVisibility(GONE);
        confirmEmailEditText.setVisibility(GONE);

        // These click listeners set the toggle states; the checked-change listener from the base
        // class then refreshes the done button.
        sameGpToggle.setOnToggleViewClicked(new SameGpPracticeToggleListener(this));
        noGpToggle.setOnToggleViewClicked(new NoGpToggleListener(this));
        enterGpToggle.setOnToggleViewClicked(new EnterGpDetailsToggleListener(this));

        relationshipPicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_relationship_to_child));
        relationshipPicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_relationship_to_child_hint));
    }

    @Override
    public void setWarningText(String warningText) {
        this.warningText.setVisibility(VISIBLE);
        this.warningText.setText(Html.fromHtml(warningText).toString().trim());
    }


    @Override
    public boolean isRequiredFieldsFilled() {
        // Entering GP details counts only once the button is selected, which happens only after a
        // practice has been applied to it; the other two toggles count as soon as they are
        // checked.
        boolean isCheckedGpToggle = sameGpToggle.isChecked()
                || noGpToggle.isChecked()
                || (enterGpToggle.isChecked() && gpDetailsButton.isSelected());

        boolean allData = NavigationKt.isNotNullOrEmpty(titlePicker.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(firstNameEditText.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(surnameEditText.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(genderPicker.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(birthdatePicker.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(relationshipPicker.getSelectedValue());

        // For example, with all six fields filled and no toggle checked, this returns true for a
        // public health user and false for anyone else.
        return publicHealthUser ? allData : allData && isCheckedGpToggle;
    }

    @Override
    public boolean validateEmails() {
        // Always passes because this form hides both email fields.
        return true;
    }
}
