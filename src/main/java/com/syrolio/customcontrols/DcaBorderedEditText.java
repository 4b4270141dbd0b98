/*
 * A text field with a header above and a footer below that switches between an active and an
 * inactive look. The constructor inflates edit_text_bordered, caches the three views and attaches
 * an editor action listener and a text watcher. Both are built with this control. It then starts
 * in the inactive state. setActiveState and setInactiveState change the header, text colour and
 * bottom border. A header or footer that is GONE stays GONE through both states.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.ui.controls.BorderedEditTextActionListener;
import app.ui.controls.BorderedEditTextWatcher;

import androidx.core.content.ContextCompat;

public class DcaBorderedEditText extends RelativeLayout {
    public Context context;
    public EditText editText;
    /**
     * Stored for outside use through setListener. This class never calls it.
     */
    public DcaBorderedEditTextListener listener;
    public TextView headerTextView;
    public TextView footerTextView;

    public DcaBorderedEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_bordered, this);

        headerTextView = findViewById(R.id.header_text_view);
        editText = findViewById(R.id.edit_text);
        footerTextView = findViewById(R.id.footer_text_view);

        editText.setTextColor(ContextCompat.getColor(this.context, R.color.colorMain));
        editText.setHintTextColor(ContextCompat.getColor(this.context, R.color.colorMainDisabled));
        editText.setOnEditorActionListener(new BorderedEditTextActionListener(this));
        editText.addTextChangedListener(new BorderedEditTextWatcher(this));

        setInactiveState();
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public String getSelectedValue() {
        return editText.getText().toString();
    }

    public void setEditText(CharSequence text) {
        editText.setText(text);
    }

    public void setEditTextContentDescription(String description) {
        editText.setContentDescription(description);
    }

    /**
     * A null hint leaves the current hint unchanged.
     */
    public void setEditTextHint(String hint) {
        if (hint != null) {
            editText.setHint(hint);
        }
    }

    /**
     * A null header hides the header but keeps its space. Passing a non-null header later sets the
     * text but does not make it visible again.
     */
    public void setHeaderText(String header) {
        if (header != null) {
            headerTextView.setText(header);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Passing false does not remove a password transformation set earlier.
     */
    public void setIsPassword(boolean isPassword) {
        if (isPassword) {
            editText.setTransformationMethod (PasswordTransformationMethod.getInstance());
        }
    }

    public void setListener(DcaBorderedEditTextListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all input filters on the field with this single length filter.
     */
    public void setMaxLength(int length) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(filterArray);
    }

    public void setActiveState() {
        // Keeps a GONE header GONE. Otherwise the header is shown, including one that
        // setInactiveState made INVISIBLE.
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

        // The active border drawable replaces any background the field had.
        editText.setBackground(context.getDrawable(
                R.drawable.active_bottom_border_edit_text));
    }

    public void setInactiveState() {
        // In the inactive state the header is INVISIBLE, keeping its space, unless it is already
        // GONE.
        if (headerTextView.getVisibility() == GONE) {
            headerTextView.setVisibility(GONE);
        } else {
            headerTextView.setVisibility(INVISIBLE);
        }
        editText.setVisibility(VISIBLE);

        // A GONE footer stays GONE. Otherwise the footer stays visible in both states.
        if (footerTextView.getVisibility() == GONE) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(VISIBLE);
        }

        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);

        // The disabled colour is used for the text as well as for the hint set in the constructor.
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMainDisabled));

        editText.setBackground(context.getDrawable(
                R.drawable.inactive_bottom_border_edit_text));
    }

    public interface DcaBorderedEditTextListener {
        void onTextChanged(DcaBorderedEditText view, String value);
    }
}
