/*
 * Wraps an EditText between a header TextView and a footer TextView, all inflated from one layout,
 * and switches them among a grey starting look, a normal look and a red error look. The
 * constructor inflates the layout, finds the three views and attaches an editor-action listener
 * and a text watcher, each given this control. It then calls initState. initState hides the
 * header; resetState shows it and restores the saved footer text; setError shows every view, turns
 * header and footer red and sets hasError. footerText and hasError are shared by these methods, so
 * setFooterText must run before resetState for the footer to come back.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.ui.controls.RightDrawableTextWatcher;
import app.ui.controls.RightDrawableEditorActionListener;

import androidx.core.content.ContextCompat;

public class DcaGreyRightDrawableEditText extends RelativeLayout {

    public TextView headerView;
    public EditText editTextView;
    public TextView footerView;
    public Context context;
    /**
     * Last non-null text given to setFooterText. resetState writes it back after setError has
     * replaced the footer with a message, or empties the footer while it is still null.
     */
    public String footerText = null;
    /**
     * Set to true only by setError and to false only by resetState; initState leaves it untouched.
     */
    public boolean hasError = false;
    public DcaEditTextListener listener;

    public interface DcaEditTextListener {
        void onTextSubmitted(DcaGreyRightDrawableEditText control, String user_name);
    }

    public DcaGreyRightDrawableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey_right_drawable, this);
        headerView = (TextView)findViewById(R.id.header_text_view);
        editTextView = (EditText)findViewById(R.id.edit_text);
        footerView = (TextView)findViewById(R.id.footer_text_view);
        // Both listeners receive this control rather than the EditText.
        editTextView.setOnEditorActionListener(new RightDrawableEditorActionListener(this));
        editTextView.addTextChangedListener(new RightDrawableTextWatcher(this));

        // Must come after the three findViewById calls, because initState touches every one of
        // those views.
        initState();
    }

    public void setListener(DcaEditTextListener listener) {
        this.listener = listener;
    }

    public void setHeaderText(String text) {
        if (text != null) {
            headerView.setText(text);
        } else {
            // A null header hides the view but keeps its layout space. The old text stays, and a
            // later resetState or setError makes the header visible again.
            headerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setFooterText(String text) {
        if (text != null) {
            footerView.setText(text);
            // Only non-null text is remembered. Null hides the footer but leaves footerText as it
            // was.
            this.footerText = text;
        } else {
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setInputType(int type) {
        editTextView.setInputType(type);
    }

    public void setEditTextHint(String hint) {
        if (null != hint) {
            editTextView.setHint(hint);
        }
    }

    public void setPreselectedValue(String value) {
        editTextView.setText(value);
        // Setting a value switches straight to the normal look and clears hasError, so a
        // preselected value is not shown in grey.
        resetState();
    }

    public void setMaxLength(int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        // Replaces all existing input filters with this single length filter.
        editTextView.setFilters(filterArray);
    }

    public String getHeaderText() {
        return headerView.getText().toString();
    }

    public String getSelectedValue() {
        return editTextView.getText().toString();
    }

    public void resetState() {
        if (footerText != null) {
            footerView.setText(footerText);
        } else {
            footerView.setText("");
        }
        // applyGreyStyle's text colours and background are overwritten below, so what lasts from
        // it is the font step.
        applyGreyStyle();
        hasError = false;
        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);

        if (footerView.getVisibility() == View.GONE)
            footerView.setVisibility(View.GONE);
        else
            footerView.setVisibility(View.VISIBLE);


        applyFonts();

        // Normal look: header in the primary colour, input in dark blue, footer in medium grey,
        // grey bottom border.
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    public void initState() {
        headerView.setVisibility(View.INVISIBLE);
        editTextView.setVisibility(View.VISIBLE);

        if (footerView.getVisibility() == View.GONE)
            footerView.setVisibility(View.GONE);
        else
            footerView.setVisibility(View.VISIBLE);
        // Leaves hasError and the footer text as they are; only visibilities and styling return to
        // the grey starting look.
        applyGreyStyle();

    }

    public final void applyFonts() {
        FontLoader.applyFontToTextView(headerView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editTextView, R.string.font_text_regular);
    }

    public final void applyGreyStyle() {

        // The grey look colours only the footer and the input, so the header keeps its earlier
        // colour while initState has it invisible.
        applyFonts();
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));

        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    public void setError(String error) {

        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);

        applyFonts();

        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));
        // The error text replaces what the footer shows, but footerText keeps the earlier text, so
        // resetState can restore it.
        footerView.setText(error);
        hasError = true;
    }

    public EditText getEditTextView() {
        return editTextView;
    }


}
