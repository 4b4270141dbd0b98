/*
 * Adult version of the family-member form. It labels the shared controls for an adult, hides
 * gender, limits the birth date to eighteen or more years ago, and requires title, names and birth
 * date before the done button shows. validateEmails checks the email and its confirmation and
 * reports errors on both fields in one pass.
 */
package app.familymember.form;

import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;

import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.booking2.FontLoader;
import app.lifecycle.NavigationKt;
import app.signup.AddDependantActivity;

/**
 * View for displaying new family member form.
 */
public class OverEighteenMemberForm extends FamilyMemberForm {
    public OverEighteenMemberForm(AddDependantActivity host) {
        super(host);
    }

    @Override
    public boolean validateEmails() {
        // Both checks always run, so the email and the confirmation field can both show errors at
        // once rather than stopping at the first failure.
        boolean isValidEmail = DateUtils.validateEmail(emailEditText);
        DateUtils.scrollToLayout(isValidEmail, emailEditText, host);

        // Computed before any error is set; this result, not the error branch below, decides the
        // confirmation part of the return value.
        Boolean isValidConfirmEmail = emailEditText.isSameValueAs(confirmEmailEditText);

        // An empty confirmation gets its own message; a filled one that differs from the email
        // gets the mismatch message instead.
        if (confirmEmailEditText.isEmpty()) {
            confirmEmailEditText.setError(getContext().getString(R.string.profile_confirm_empty_error_msg));
        } else if(!emailEditText.isSameValueAs(confirmEmailEditText)) {
            confirmEmailEditText.setError(getContext().getString(R.string.profile_confirm_error_msg));
        }

        // Each scrollToLayout call receives its field's validity, so the host can move to a field
        // that failed.
        DateUtils.scrollToLayout(isValidConfirmEmail, confirmEmailEditText, host);

        return isValidEmail && isValidConfirmEmail;
    }

    @Override
    public void bindViews() {
        super.bindViews();

        titleText.setText(R.string.activity_add_family_member_title_over_eighteen);

        String firstParagraphAllText = getResources().getString(R.string.activity_add_family_member_description_over_eighteen_first_paragraph);
        String firstParagraphSpecialText = getResources().getString(R.string.activity_add_family_member_independent_accounts);
        SpannableString firstParagraph = new SpannableString(firstParagraphAllText);
        // The regular font covers the whole paragraph and the subtitle font is then applied to the
        // independent-accounts phrase within it.
        FontLoader.applyFontToSpan(firstParagraph, firstParagraphAllText, R.string.font_text_regular);
        FontLoader.applyFontToSpan(firstParagraph, firstParagraphSpecialText, R.string.font_subtitle);
        firstParagraphText.setText(firstParagraph);

        // Only the adult form shows the second and third paragraphs.
        secondParagraphText.setVisibility(VISIBLE);
        secondParagraphText.setText(getResources().getString(R.string.activity_add_family_member_description_over_eighteen_second_paragraph));

        thirdParagraphText.setVisibility(VISIBLE);
        thirdParagraphText.setText(getResources().getString(R.string.activity_add_family_member_description_over_eighteen_third_paragraph));

        titlePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_title_header));
        titlePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_title_hint));

        firstNameEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_firstname_header));
        firstNameEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_firstname_hint));
        // Replaces the base input type, dropping the no-suggestions flag and capitalising each
        // word.
        firstNameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        surnameEditText.setHeaderText(getResources().getString(R.string.activity_add_family_member_surname_header));
        surnameEditText.setEditTextHint(getResources().getString(R.string.activity_add_family_member_surname_hint));
        surnameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        // Gender is hidden and is also left out of the required-fields check below, so it never
        // blocks the done button.
        genderPicker.setVisibility(GONE);

        birthdatePicker.setHeaderText(getResources().getString(R.string.activity_add_family_member_date_of_birth_header));
        birthdatePicker.setEditTextHint(getResources().getString(R.string.activity_add_family_member_date_of_birth_hint));
        // Caps the birth date at eighteen years ago and opens the picker at the given initial date
        // parts.
        birthdatePicker.setMaxDateEighteenYearsAgo();
        birthdatePicker.setInitDateParts(1,1,1990);
    }

    @Override
    public void setWarningText(String warningText) {
        this.warningText.setVisibility(VISIBLE);
        // fromHtml turns the markup into styled text; toString keeps only the plain characters and
        // trim drops surrounding whitespace such as trailing line breaks.
        this.warningText.setText(Html.fromHtml(warningText).toString().trim());
    }

    @Override
    public boolean isRequiredFieldsFilled() {
        // Email, relationship and GP choice are not required here; those are checked elsewhere or
        // not at all.
        return NavigationKt.isNotNullOrEmpty(titlePicker.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(firstNameEditText.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(surnameEditText.getSelectedValue())
                && NavigationKt.isNotNullOrEmpty(birthdatePicker.getSelectedValue());
    }
}
