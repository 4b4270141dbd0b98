/*
 * Combines a header label, an editable field and a footer label, inflated from one layout, into
 * one text input with an active look and an inactive look. The constructor attaches an
 * editor-action helper and a text-change helper, each built with this view, and then applies the
 * inactive look. Both looks keep a header or footer that is GONE hidden, so hiding a label through
 * GONE survives later state switches. Otherwise the header is VISIBLE when active and INVISIBLE
 * when inactive, and the field text switches between the main color and its disabled variant.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.ui.controls.TransparentEditorActionListener;
import app.ui.controls.TransparentTextWatcher;

import androidx.core.content.ContextCompat;

public class DcaTransparentEditText extends RelativeLayout {

    public Context context;

    public TextView headerTextView;
    public EditText editText;
    public TextView footerTextView;

    /**
     * Set through setListener. Nothing in this class calls it.
     */
    public DcaTransparentEditTextListener listener;

    public DcaTransparentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_transparent, this);
        headerTextView = findViewById(R.id.header_text_view);
        editText = findViewById(R.id.edit_text);
        footerTextView = findViewById(R.id.footer_text_view);

        editText.setOnEditorActionListener(new TransparentEditorActionListener(this));

        editText.addTextChangedListener(new TransparentTextWatcher(this));

        // Runs after both helpers are attached, so the first look is the inactive one with the
        // disabled text color.
        setInactiveState();
    }

    public void setActiveState() {
        // A header hidden with GONE stays GONE. Any other header becomes VISIBLE, so the INVISIBLE
        // header left by the inactive look reappears.
        if (headerTextView.getVisibility() == GONE) {
            headerTextView.setVisibility(GONE);
        } else {
            headerTextView.setVisibility(VISIBLE);
        }
        editText.setVisibility(VISIBLE);
        if (footerTextView.getVisibility() == GONE) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(VISIBLE);
        }
        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public void setInactiveState() {
        // Keeps the header's space with INVISIBLE unless it was GONE, so the field does not shift
        // when the state switches.
        if (headerTextView.getVisibility() == GONE) {
            headerTextView.setVisibility(GONE);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
        editText.setVisibility(VISIBLE);
        if (footerTextView.getVisibility() == GONE) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(VISIBLE);
        }
        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMainDisabled));
    }

    public String getSelectedValue() {
        // Reads the live text, so an untouched field returns an empty string rather than the hint.
        return editText.getText().toString();
    }

    public void setEditTextHint(String editTextHint) {
        if (editTextHint != null) {
            editText.setHint(editTextHint);
        }
    }

    public void setFooterText(String footerText) {
        if (footerText != null) {
            footerTextView.setText(footerText);
        } else {
            // A null footer is hidden with INVISIBLE and keeps its old text. Only GONE is
            // preserved by the state switches, so the next setActiveState or setInactiveState
            // shows the footer again.
            footerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setHeaderText(String headerText) {
        if (headerText != null) {
            headerTextView.setText(headerText);
        } else {
            // A null header becomes INVISIBLE. setActiveState turns it VISIBLE again, because only
            // GONE is kept.
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setLeftDrawable(int drawableResourceId) {
        // Only the left slot gets the resource id. The zeros clear any top, right or bottom
        // drawable.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, 0,0, 0);
    }

    public void setListener(DcaTransparentEditTextListener listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        // setFilters replaces the whole filter array, so this single length cap drops any filter
        // set before it.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(FilterArray);
    }

    public interface DcaTransparentEditTextListener {
        void onValueChanged(DcaTransparentEditText editText, String value);
    }


}
