/*
 * Grey-layout text input made of a header label, an editable field and a footer label, with three
 * looks. Inactive hides the header and turns the text grey. Active shows the header and uses dark
 * text. Error turns the header, footer and bottom border red. The constructor attaches an
 * editor-action helper and a text watcher, each built with this view, and then applies the
 * inactive look. Every look calls applyFonts before setting colors and the bottom-border drawable.
 * setError writes its message into the footer, and nothing here restores the earlier footer text.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.ui.controls.WhiteEditTextActionListener;
import app.ui.controls.WhiteTextWatcher;

import androidx.core.content.ContextCompat;

public class DcaWhiteEditText extends RelativeLayout {

    public Context context;

    public TextView headerTextView;
    public EditText editText;
    public TextView footerTextView;

    /**
     * Set through setListener. Nothing in this class calls it.
     */
    public DCaEditTextListener listener;

    public DcaWhiteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey, this);
        headerTextView = findViewById(R.id.header_text_view);
        editText = findViewById(R.id.edit_text);
        footerTextView = findViewById(R.id.footer_text_view);

        editText.setOnEditorActionListener(new WhiteEditTextActionListener(this));

        editText.addTextChangedListener(new WhiteTextWatcher(this));

        // Applied after both helpers are attached, so the field starts grey with the header
        // hidden.
        setInactiveState();
    }

    public void setActiveState() {
        // Unlike the footer, the header is forced VISIBLE even if it was GONE.
        headerTextView.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        if (footerTextView.getVisibility() == GONE) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(VISIBLE);
        }
        applyFonts();
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.white_bottom_border_edit_text));
    }

    public void setInactiveState() {
        // The header's color is left alone here, so a red header from setError stays red while
        // hidden and changes only in setActiveState.
        headerTextView.setVisibility(INVISIBLE);
        editText.setVisibility(VISIBLE);
        if (footerTextView.getVisibility() == GONE) {
            footerTextView.setVisibility(GONE);
        } else {
            footerTextView.setVisibility(VISIBLE);
        }

        applyFonts();

        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.white_bottom_border_edit_text));
    }

    public final void applyFonts() {
        FontLoader.applyFontToTextView(headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
    }

    public void setEditTextHint(String editTextHint) {
        if (editTextHint != null) {
            editText.setHint(editTextHint);
        }
    }
    public void setEditTextText(String editTextText) {
        if (editTextText != null) {
            // A null value keeps the current text. setText notifies the text watcher added in the
            // constructor.
            editText.setText(editTextText);
        }
    }
    public void setEditableEditText(boolean editable) {
        // Enables or disables only the inner field, not this layout.
        editText.setEnabled(editable);
    }

    public void setError(String errorText) {
        headerTextView.setVisibility(VISIBLE);
        editText.setVisibility(VISIBLE);
        // Forces the footer VISIBLE even if it was GONE, so the error message always shows.
        footerTextView.setVisibility(VISIBLE);

        applyFonts();
        headerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorDarkBlue));
        footerTextView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editText.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));

        footerTextView.setText(errorText);

    }

    public void setFooterText(String footerText) {
        if (footerText != null) {
            footerTextView.setText(footerText);
        } else {
            // A null footer becomes INVISIBLE. The next state switch or setError shows it again,
            // because only GONE is preserved.
            footerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setHeaderText(String headerText) {
        if (headerText != null) {
            headerTextView.setText(headerText);
        } else {
            // A null header becomes INVISIBLE, and setActiveState or setError shows it again.
            headerTextView.setVisibility(INVISIBLE);
        }
    }

    public void setLeftDrawable(int drawableResourceId) {
        // The zeros clear any top, right or bottom drawable on the field.
        editText.setCompoundDrawablesWithIntrinsicBounds(drawableResourceId, 0,0, 0);
    }

    public void setListener(DCaEditTextListener listener) {
        this.listener = listener;
    }

    public interface DCaEditTextListener {
        void onValueChanged(DcaWhiteEditText editText, String value);
    }
}
