package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;
import app.ui.controls.GreyEditTextActionListener;
import app.ui.controls.GreyEditTextWatcher;

/**
 * Grey control with text header and text footer.
 */
public class DcaGreyEditText extends RelativeLayout {

    /**
     * setError sets this and resetWithFooter clears it; showErrorState and setEnabled(false) leave
     * it as it is.
     */
    public boolean errorState = false;
    public DcaEditTextListener listener;

    public Context context;

    public TextView headerView;
    public EditText editText;
    public TextView footerView;

    public EditText getEditTextView() {
        return editText;
    }

    // keep current footerText to make it available for error state
    public CharSequence footerTextValue = null;

    public DcaGreyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey, this);

        headerView = (TextView) findViewById(R.id.header_text_view);
        editText = (EditText) findViewById(R.id.edit_text);
        footerView = (TextView) findViewById(R.id.footer_text_view);

        // Both listeners are given this control, not the inner EditText.
        editText.setOnEditorActionListener(new GreyEditTextActionListener(this));

        editText.addTextChangedListener(new GreyEditTextWatcher(this));

        // The plain state is applied first, so the attribute setters below start from grey
        // styling.
        showPlainState();

        // Attribute indices: 0 hint, 1 footer, 2 header, 3 input type, 4 enabled, 5 password, 6
        // max length, 7 preselected value.
        TypedArray arr = this.context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_0113_025A, 0, 0);

        try {
            setHeaderText(arr.getText(2));
            setFooterText(arr.getText(1));
            // Must run after setFooterText: resetWithFooter restores footerTextValue and makes the
            // header visible.
            setPreselectedValue(arr.getText(7));
            setEditTextHint(arr.getText(0));
            setIsPassword(arr.getBoolean(5, false));
            // Passing false reverts to the plain state, which hides the header even after a
            // preselected value.
            setEnabled(arr.getBoolean(4, true));

            // -1 means the attribute is absent, and the existing filters stay.
            int maxLength = arr.getInteger(6, -1);
            if (maxLength != -1) {
                setMaxLength(maxLength);
            }

            // Always applied, with TYPE_CLASS_TEXT as the default, so any input type set on the
            // inner EditText in its layout is replaced.
            int inputType = arr.getInteger(3, InputType.TYPE_CLASS_TEXT);
            setInputType(inputType);
        } finally {
            arr.recycle();
        }
    }


    /**
     * Call this method for set max input length which user can enter text.
     */
    public void setMaxLength(int maxLength) {
        // Replaces all existing filters with this one; with maxLength 10, pasted text is cut to 10
        // characters.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
    }

    /**
     * Restores the footer text, shows the plain state and clears the input.
     */
    public void resetToDefault() {

        // Uses the stored footer text, or empty text if none was ever stored.
        CharSequence footer = footerTextValue;
        footerView.setText(footer == null ? "" : footer);
        showPlainState();

        editText.setText("");
    }

    /**
     * Set input type for EditText
     *
     * @param inputType input type from InputType
     */
    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    /**
     * Set content description text used for accessibility and testing purposes for parent EditText control
     *
     * @param description String
     */
    public void setDcaEditTextContentDescription(String description) {
        editText.setContentDescription(description);
    }

    /**
     * Set content description text used for accessibility and testing purposes for footer text view
     *
     * @param description String
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setDcaEditTextFooterContentDescription(String description) {
        footerView.setContentDescription(description);
    }

    /**
     * Hide header text view.
     */
    public void hideHeader() {
        headerView.setVisibility(GONE);
    }

    /**
     * Hide footer text view.
     */
    public void hideFooter() {
        footerView.setVisibility(GONE);
    }

    /**
     * Show footer text view.
     */
    public void showFooter() {
        footerView.setVisibility(VISIBLE);
    }

    /**
     * Call this method for showing non password text as is or with bullets.
     *
     * @param isPassword Boolean
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setIsPassword(boolean isPassword) {
        // false does nothing, so a password transformation set earlier stays.
        if (isPassword) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Method for setup text input hint
     *
     * @param hint CharSequence
     */
    public void setEditTextHint(CharSequence hint) {
        // A null hint becomes an empty hint.
        editText.setHint(hint == null ? "" : hint);
    }

    /**
     * Method for enabling or disabling edit control
     * @param enabled
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            applyNormalColors();
            editText.setEnabled(true);
            headerView.setEnabled(true);
            footerView.setEnabled(true);
        } else {

            // Disabling drops error or filled styling back to plain grey, but errorState keeps its
            // value.
            showPlainState();
            editText.setEnabled(false);
            headerView.setEnabled(false);
            footerView.setEnabled(false);
        }
    }

    /**
     * Method for checking if edit text enabled or not
     * @return
     */
    @Override
    public boolean isEnabled() {
        // editText is null until the constructor has inflated the layout, and until then this
        // returns false.
        return editText != null && editText.isEnabled();
    }

    /**
     * Setups editText view default styles
     */
    public void showPlainState() {
        headerView.setVisibility(INVISIBLE);
        editText.setVisibility(VISIBLE);
        // A footer hidden with hideFooter (GONE) stays hidden; an INVISIBLE footer is shown again.
        if (footerView.getVisibility() != GONE) {
            footerView.setVisibility(VISIBLE);
        }

        applyGreyColors();
    }

    public final void applyGreyColors() {
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));

        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Shows error message bellow control with red text.
     * Change background to RED.
     *
     * @param error String
     */
    public void setError(String error) {
        // Only the displayed footer changes; footerTextValue keeps the normal text for
        // resetWithFooter.
        showErrorState();
        footerView.setText(error);
        errorState = true;
    }

    /**
     * Make "erroring" controls to look normal
     */
    public void resetWithFooter(){
        // Restores the stored footer text and shows the header even when the field is empty.
        CharSequence footer = footerTextValue;
        footerView.setText(footer == null ? "" : footer);
        applyGreyColors();
        errorState = false;

        // Footer visibility is not changed here, so a footer hidden by hideFooter stays hidden.
        headerView.setVisibility(View.VISIBLE );
        editText.setVisibility(VISIBLE);
        applyNormalColors();
    }

    public final void applyErrorColors(){
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorHeaderErrorState));

        editText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorErrorState));
        editText.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));
    }

    public final void applyNormalColors(){
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorEditHeader));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Shows all views with error colors.
     * Change background to RED.
     */
    public void showErrorState() {
        headerView.setVisibility(View.VISIBLE);
        editText.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);
        applyErrorColors();
    }

    public CharSequence getFooterText(){
        return footerView.getText();
    }

    /**
     * Sets header text
     *
     * @param text CharSequence
     */
    public void setHeaderText(CharSequence text) {
        if (text == null) {
            headerView.setVisibility(INVISIBLE);
        } else {
            headerView.setText(text);
        }
    }

    /**
     * Sets footer text
     *
     * @param text CharSequence
     */
    public void setFooterText(CharSequence text) {
        if (text == null) {
            // null hides the footer and keeps the earlier footerTextValue; a later non-null call
            // does not show the footer again.
            footerView.setVisibility(INVISIBLE);
        } else {
            footerView.setText(text);
            footerTextValue = text;
        }
    }

    /**
     * Sets footer text
     *
     * @param resource Integer
     */
    public void setFooterTextFromResource(Integer resource) {
        if (resource == null) {
            footerView.setVisibility(INVISIBLE);
        } else {
            footerView.setText(getContext().getString(resource));
            footerTextValue = getContext().getString(resource);
        }
    }

    /**
     * Call this method for preselect value displayed in field.
     *
     * @param text CharSequence
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setPreselectedValue(CharSequence text) {
        if (text != null) {
            editText.setText(text);
            // Any non-null text, including empty, switches to the normal look with the header
            // shown.
            resetWithFooter();
        }
    }

    /***
     * Method checks textField value
     * @return true if there is not text in textField
     */
    public Boolean isEmpty(){
        // Text made only of whitespace counts as empty.
        String text = getSelectedValue().trim();
        return (text.equals(""));
    }

    /**
     * Method checks if textField text value matches to passed textField text value
     * @param editText contains text which needs to compare
     * @return true if equals. false if not
     */
    @SuppressWarnings("UnusedDeclaration")
    public Boolean isSameValueAs(DcaGreyEditText editText){
        String text = getSelectedValue().trim();
        // Both sides are trimmed and compared ignoring case, so " Abc" matches "abc ".
        return editText.getSelectedValue().trim().equalsIgnoreCase(text);
    }

    /**
     * Method return header text as String, without any trims
     * @return
     */
    @SuppressWarnings("UnusedDeclaration")
    public String getHeaderText(){
        return headerView.getText().toString();
    }

    /**
     * Returns text present in EditText instance
     *
     * @return String text
     */
    public String getSelectedValue() {
        return editText.getText().toString();
    }

    public void setListener(DcaEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for control value changes
     */
    public interface DcaEditTextListener {

        void onValueChanged(DcaGreyEditText sender, String text);
    }

}
