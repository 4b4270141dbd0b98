/*
 * Builds a compound input for an imperial measurement: two short numeric fields between a header
 * label and a footer label, all inflated from one layout. Callers drive the styling. hideHeader
 * gives the idle grey look with the header hidden, showActive shows the header in the primary
 * color, and setError turns the header, footer and field borders red and shows a message.
 * footerText holds the last non-null footer, so reset and showActive can restore it after setError
 * has replaced the visible text. Both fields share the same input type and filters, and each field
 * gets its own editor action listener and text watcher, both built with this control.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.lifecycle.NavigationKt;
import app.ui.controls.ImperialMeasurementActionListener;
import app.ui.controls.ImperialMeasurementWatcher;

import androidx.core.content.ContextCompat;

public class DcaGreyEditTextImperialMeasurement extends RelativeLayout
{
    public Context context;

    /**
     * Last non-null value passed to setFooterText. While it is null, reset and showActive put an
     * empty string in the footer.
     */
    public String footerText = null;

    public TextView headerTextView;
    public SuffixEditText firstValueEditText;
    public SuffixEditText secondValueEditText;
    public TextView footerTextView;

    public Listener listener;

    public DcaGreyEditTextImperialMeasurement(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        // Inflating with this as the parent attaches the child views, so the findViewById lookups
        // below must come after this call or they return null.
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey_imperial_measurement, this);

        this.headerTextView = (TextView) this.findViewById(R.id.header_text_view);
        this.firstValueEditText = (SuffixEditText) this.findViewById(R.id.first_value_edit_text);
        this.firstValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps each field at three characters: 5 and 11 fit, but 1000 is refused. setMaxLength
        // later replaces this filter rather than adding to it.
        this.firstValueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        this.secondValueEditText = (SuffixEditText) this.findViewById(R.id.second_value_edit_text);
        this.secondValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.secondValueEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
        this.footerTextView = (TextView) this.findViewById(R.id.footer_text_view);
        // Each field has its own listener and watcher, so edits and IME actions from either field
        // reach this control.
        this.firstValueEditText.setOnEditorActionListener(new ImperialMeasurementActionListener(this));
        this.firstValueEditText.addTextChangedListener(new ImperialMeasurementWatcher(this));
        this.secondValueEditText.setOnEditorActionListener(new ImperialMeasurementActionListener(this));
        this.secondValueEditText.addTextChangedListener(new ImperialMeasurementWatcher(this));

        // The control starts in the idle grey state with the header hidden.
        this.hideHeader();
    }

    /**
     * Idle state. The header is INVISIBLE rather than GONE, so it keeps its space and the fields
     * do not shift when it reappears.
     */
    public void hideHeader()
    {
        this.headerTextView.setVisibility(View.INVISIBLE);
        this.showEditTexts();

        // A GONE footer stays GONE. Any other state, including INVISIBLE from setFooterText(null),
        // becomes VISIBLE here.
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

    public final void showEditTexts()
    {
        this.firstValueEditText.setVisibility(VISIBLE);
        this.secondValueEditText.setVisibility(VISIBLE);
    }

    /**
     * Restores the stored footer text, which replaces any setError message, then applies grey
     * before the overrides below. Swapping that order would leave the field text grey instead of
     * dark blue.
     */
    public void showActive()
    {
        this.footerTextView.setText(this.footerText == null ? "" : this.footerText);

        this.applyGreyStyle();
        this.headerTextView.setVisibility(View.VISIBLE);
        this.showEditTexts();

        if (this.footerTextView.getVisibility() == View.GONE)
        {
            this.footerTextView.setVisibility(GONE);
        }
        else
        {
            this.footerTextView.setVisibility(VISIBLE);
        }

        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        this.firstValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.secondValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.firstValueEditText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        this.secondValueEditText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Greys the footer, the field text and the field borders, but leaves the header color alone,
     * so the header keeps whatever showActive or setError last set.
     */
    public final void applyGreyStyle()
    {
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.firstValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.firstValueEditText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        this.secondValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.secondValueEditText.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Returns to idle. The footer goes back to the stored text, the header is hidden, the style is
     * grey, and both fields are emptied; setText("") also fires the attached text watchers.
     */
    public void reset()
    {
        this.footerTextView.setText(this.footerText == null ? "" : this.footerText);
        this.hideHeader();
        this.firstValueEditText.setText("");
        this.secondValueEditText.setText("");
    }

    public String getHeaderText()
    {
        return this.headerTextView.getText().toString();
    }

    public String getFirstSelectedValue()
    {
        return this.firstValueEditText.getText().toString();
    }

    public String getSecondSelectedValue()
    {
        return this.secondValueEditText.getText().toString();
    }

    /**
     * True only when both fields pass the check: 5 and empty gives false. The result is a boxed
     * Boolean.
     */
    public Boolean isValid()
    {
        return NavigationKt.isNotNullOrEmpty(this.getFirstSelectedValue()) && NavigationKt.isNotNullOrEmpty(this.getSecondSelectedValue());
    }

    /**
     * True when at least one field passes the check, so 5 and empty gives true.
     */
    public Boolean isAnyValid()
    {
        return NavigationKt.isNotNullOrEmpty(this.getFirstSelectedValue()) || NavigationKt.isNotNullOrEmpty(this.getSecondSelectedValue());
    }

    /**
     * Forces the header, both fields and the footer VISIBLE, even a GONE footer. The message is
     * shown without being stored in footerText, so a later reset or showActive brings back the
     * stored footer.
     */
    public void setError(String footerText)
    {
        this.headerTextView.setVisibility(VISIBLE);
        this.showEditTexts();
        this.footerTextView.setVisibility(VISIBLE);
        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.firstValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.secondValueEditText.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.firstValueEditText.setBackground(this.context.getDrawable(R.drawable.red_bottom_border_edit_text));
        this.secondValueEditText.setBackground(this.context.getDrawable(R.drawable.red_bottom_border_edit_text));
        this.footerTextView.setText(footerText);
    }

    public void setFirstEditTextHint(String firstValueEditTextHint)
    {
        this.firstValueEditText.setHint(firstValueEditTextHint == null ? "" : firstValueEditTextHint);
    }

    public void setSecondEditTextHint(String secondValueEditTextHint)
    {
        this.secondValueEditText.setHint(secondValueEditTextHint == null ? "" : secondValueEditTextHint);
    }

    /**
     * A null hides the footer but keeps the earlier stored footerText. The next hideHeader or
     * showActive makes the footer VISIBLE again with that text.
     */
    public void setFooterText(String footerText)
    {
        if (footerText == null)
        {
            this.footerTextView.setVisibility(INVISIBLE);
        }
        else
        {
            this.footerTextView.setText(footerText);

            this.footerText = footerText;
        }
    }

    /**
     * A null hides the header but keeps its old text, which showActive or setError later show
     * again.
     */
    public void setHeaderText(String headerText)
    {
        if (headerText == null)
        {
            this.headerTextView.setVisibility(View.INVISIBLE);
        }
        else
        {
            this.headerTextView.setText(headerText);
        }
    }

    /**
     * Replaces the TYPE_CLASS_NUMBER set in the constructor on both fields.
     */
    public void setInputType(int inputType)
    {
        this.firstValueEditText.setInputType(inputType);
        this.secondValueEditText.setInputType(inputType);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the whole filter list of both fields, dropping the three-character filter from the
     * constructor. Both fields share the same array.
     */
    public void setMaxLength(int requiredLength)
    {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(requiredLength);
        this.firstValueEditText.setFilters(FilterArray);
        this.secondValueEditText.setFilters(FilterArray);
    }

    /**
     * Has no methods; setListener only stores the reference.
     */
    public interface Listener
    {
    }
}
