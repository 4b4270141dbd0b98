/*
 * Builds a multiline text input with a header, a footer and an optional character counter label,
 * inflated from one layout, with the hint read from XML attributes. resetVisibility gives the idle
 * grey look with the header and counter hidden. reset shows them with normal text colors, and
 * setError shows them in red with a message and sets hasError. counterEnabled, set by
 * setCharacterCounter, decides whether those methods also change the counter label, and
 * characterLimit is stored alongside it. clearFocus and setEnabled act on the inner EditText, and
 * the text watcher and editor action listener are both built with this control.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.StyleableAttrs;
import app.booking2.FontLoader;
import app.ui.controls.MultilineEditorActionListener;
import app.ui.controls.MultilineTextWatcher;

import androidx.core.content.ContextCompat;

public class DcaGreyMultilineEditText extends RelativeLayout
{
    public Context context;

    /**
     * Last non-null footer from setFooterText, which reset puts back after an error message.
     */
    public String footerText = null;

    public TextView headerTextView;
    public EditText editText;
    public TextView footerTextView;
    public TextView counterTextView;

    public DcaGreyMultilineEditTextListener listener;

    /**
     * Set to true by setError and back to false by reset; no other method in this class changes
     * it.
     */
    public boolean hasError = false;

    public boolean counterEnabled = false;
    /**
     * Stays -1 until setCharacterCounter stores a limit.
     */
    public int characterLimit = -1;

    public DcaGreyMultilineEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_multiline_grey, this);

        this.headerTextView = (TextView) this.findViewById(R.id.header_text_view);
        this.editText = (EditText) this.findViewById(R.id.edit_text);
        this.footerTextView = (TextView) this.findViewById(R.id.footer_text_view);
        this.counterTextView = (TextView) this.findViewById(R.id.counter_text_view);
        // setPadding takes raw pixels, so 200 left, top and bottom and 0 right are not scaled by
        // screen density.
        this.editText.setPadding(200,200,0,200);
        this.editText.setOnEditorActionListener(new MultilineEditorActionListener(this));
        this.editText.addTextChangedListener(new MultilineTextWatcher(this));

        // Runs while counterEnabled is still false, so here the counter label keeps the visibility
        // set in the layout.
        this.resetVisibility();

        // Reads the styled attributes through the theme, and index 0 of the result supplies the
        // hint.
        TypedArray editTextHint = this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.ATTRS_0144, 0, 0);

        try
        {
            this.setEditTextHint(editTextHint.getString(0));
        }
        finally
        {
            // Recycling in finally returns the TypedArray even if setEditTextHint throws.
            editTextHint.recycle();
        }
    }

    /**
     * Uses GONE, unlike the INVISIBLE in resetVisibility, so the header and counter give up their
     * space and nearby views move.
     */
    public void hideHeader()
    {
        this.headerTextView.setVisibility(View.GONE);

        if (this.counterEnabled == true)
        {
            this.counterTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Does not call super, so only the inner field gives up focus.
     */
    @Override
    public void clearFocus()
    {
        this.editText.clearFocus();
    }

    public final void applyFonts()
    {
        FontLoader.applyFontToTextView(this.headerTextView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(this.footerTextView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(this.editText, R.string.font_text_regular);
    }

    /**
     * Sets fonts first, then greys the footer, the text and the border; the header color is left
     * as it was.
     */
    public final void applyGreyStyle()
    {
        this.applyFonts();
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editText.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_multiline_edit_text));
    }

    /**
     * Idle state. The header and, when enabled, the counter are INVISIBLE so they keep their
     * space. A GONE footer stays GONE; any other footer becomes VISIBLE.
     */
    public void resetVisibility()
    {
        this.headerTextView.setVisibility(View.INVISIBLE);

        if (this.counterEnabled == true)
        {
            this.counterTextView.setVisibility(View.INVISIBLE);
        }

        this.editText.setVisibility(View.VISIBLE);

        if (this.footerTextView.getVisibility() == View.GONE)
        {
            this.footerTextView.setVisibility(GONE);
        }
        else
        {
            this.footerTextView.setVisibility(VISIBLE);
        }

        this.applyGreyStyle();
    }

    /**
     * Despite its name, this shows the active look. It restores the stored footer, clears
     * hasError, shows the header and counter, and sets the header to colorNonaryText and the text
     * to colorPrimaryText, overriding the grey from applyGreyStyle.
     */
    public void reset()
    {
        if (this.footerText != null)
        {
            this.footerTextView.setText(this.footerText);
        }
        else
        {
            this.footerTextView.setText("");
        }

        this.applyGreyStyle();

        this.hasError = false;
        this.headerTextView.setVisibility(View.VISIBLE);

        if (this.counterEnabled == true)
        {
            this.counterTextView.setVisibility(View.VISIBLE);
        }

        this.editText.setVisibility(View.VISIBLE);

        if (this.footerTextView.getVisibility() == View.GONE)
        {
            this.footerTextView.setVisibility(GONE);
        }
        else
        {
            this.footerTextView.setVisibility(VISIBLE);
        }

        this.applyFonts();
        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNonaryText));
        this.editText.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryText));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_multiline_edit_text));
    }

    /**
     * Only records the settings. The counter label's visibility changes on the next hideHeader,
     * resetVisibility, reset or setError.
     */
    public void setCharacterCounter(int characterLimit)
    {
        this.counterEnabled = true;
        this.characterLimit = characterLimit;
    }

    /**
     * Does not call super, so the layout itself keeps its own enabled state and only the inner
     * field changes.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        this.editText.setEnabled(enabled);
    }

    public String getSelectedValue()
    {
        return this.editText.getText().toString();
    }

    /**
     * Forces every part visible, sets hasError, and shows the message without storing it in
     * footerText, so reset brings back the stored footer.
     */
    public void setError(String footerText)
    {
        this.headerTextView.setVisibility(VISIBLE);

        if (this.counterEnabled == true)
        {
            this.counterTextView.setVisibility(VISIBLE);
        }

        this.editText.setVisibility(VISIBLE);
        this.footerTextView.setVisibility(VISIBLE);
        this.applyFonts();
        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.editText.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryText));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.editText.setBackground(this.context.getDrawable(R.drawable.red_bottom_border_multiline_edit_text));
        this.footerTextView.setText(footerText);

        this.hasError = true;
    }

    /**
     * A null is ignored, so when the XML attribute is missing the hint from the layout stays.
     */
    public void setEditTextHint(String editTextHint)
    {
        if (editTextHint != null)
        {
            this.editText.setHint(editTextHint);
        }
    }

    /**
     * A null hides the footer but keeps the earlier stored footerText. resetVisibility and reset
     * make the footer VISIBLE again unless it is GONE.
     */
    public void setFooterText(String footerText)
    {
        if (footerText != null)
        {
            this.footerTextView.setText(footerText);

            this.footerText = footerText;
        }
        else
        {
            this.footerTextView.setVisibility(INVISIBLE);
        }
    }

    /**
     * A null hides the header without clearing its text; reset or setError show it again.
     */
    public void setHeaderText(String headerText)
    {
        if (headerText != null)
        {
            this.headerTextView.setText(headerText);
        }
        else
        {
            this.headerTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void setInputType(int inputType)
    {
        this.editText.setInputType(inputType);
    }

    public void setListener(DcaGreyMultilineEditTextListener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the whole filter list of the field with this one length filter.
     */
    public void setMaxLength(int requiredLength)
    {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(requiredLength);
        this.editText.setFilters(FilterArray);
    }

    /**
     * setText fires the text watcher first, then reset applies the active look and clears
     * hasError.
     */
    public void setPreselectedValue(String preselectedValue)
    {
        this.editText.setText(preselectedValue);
        this.reset();
    }

    public EditText getEditTextView()
    {
        return editText;
    }

    /**
     * The callback receives both the control and its text, but this class only stores the listener
     * and never calls it.
     */
    public interface DcaGreyMultilineEditTextListener
    {
        void onValueChanged(DcaGreyMultilineEditText dcaGreyEditText, String value);
    }
}
