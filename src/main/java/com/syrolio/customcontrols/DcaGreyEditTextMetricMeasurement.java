/*
 * Builds a compound input for one metric measurement: a single numeric field that can carry a
 * suffix, between a header and a footer label inflated from one layout. hideHeader gives the idle
 * grey look, showActive shows the header with focused colors, and setError applies red styling and
 * a message. reset returns to idle with an empty field. footerText keeps the last non-null footer,
 * so reset and showActive can replace an error message with it. setPreselectedValue fills the
 * field and moves straight to the active look.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.ui.controls.DecimalInputFilter;
import app.ui.controls.MetricMeasurementActionListener;
import app.ui.controls.MetricMeasurementWatcher;

import androidx.core.content.ContextCompat;

public class DcaGreyEditTextMetricMeasurement extends RelativeLayout
{
    public Context context;

    /**
     * Last non-null footer from setFooterText. While it is null, reset and showActive show an
     * empty footer.
     */
    public String footerText = null;

    public TextView headerTextView;
    public SuffixEditText editTextView;
    public TextView footerTextView;

    public Listener listener;

    public DcaGreyEditTextMetricMeasurement(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.edit_text_grey_metric_measurement, this);

        this.headerTextView = (TextView) this.findViewById(R.id.header_text_view);
        this.editTextView = (SuffixEditText) this.findViewById(R.id.edit_text);
        // The signed and decimal flags let the number keyboard offer a minus sign and a decimal
        // point.
        this.editTextView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // DecimalInputFilter(3, 1) is the field's only filter until setMaxLength replaces it.
        this.editTextView.setFilters(new InputFilter[]{new DecimalInputFilter(3, 1)});
        this.footerTextView = (TextView) this.findViewById(R.id.footer_text_view);
        this.editTextView.setOnEditorActionListener(new MetricMeasurementActionListener(this));
        this.editTextView.addTextChangedListener(new MetricMeasurementWatcher(this));

        this.hideHeader();
    }

    /**
     * Idle state. The header is INVISIBLE, not GONE, so the field keeps its position when the
     * header returns.
     */
    public void hideHeader()
    {
        this.headerTextView.setVisibility(View.INVISIBLE);
        this.editTextView.setVisibility(View.VISIBLE);

        // A GONE footer stays GONE. An INVISIBLE footer, as left by setFooterText(null), is made
        // VISIBLE.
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
     * The stored footer replaces any error message first. applyGreyStyle runs before the header
     * and field colors are set, because it would otherwise repaint the field text grey.
     */
    public void showActive()
    {
        this.footerTextView.setText(this.footerText == null ? "" : this.footerText);

        this.applyGreyStyle();
        this.headerTextView.setVisibility(View.VISIBLE);
        this.editTextView.setVisibility(View.VISIBLE);

        if (this.footerTextView.getVisibility() == View.GONE)
        {
            this.footerTextView.setVisibility(GONE);
        }
        else
        {
            this.footerTextView.setVisibility(VISIBLE);
        }

        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
        this.editTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editTextView.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Leaves the header color untouched, so the header keeps the color from the last showActive or
     * setError.
     */
    public final void applyGreyStyle()
    {
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorMediumGrey));
        this.editTextView.setBackground(this.context.getDrawable(R.drawable.grey_bottom_border_edit_text));
    }

    /**
     * Restores the footer, hides the header and empties the field; setText("") also reaches the
     * attached text watcher.
     */
    public void reset()
    {
        this.footerTextView.setText(this.footerText == null ? "" : this.footerText);
        this.hideHeader();
        this.editTextView.setText("");
    }

    public String getHeaderText()
    {
        return this.headerTextView.getText().toString();
    }

    public String getSelectedValue()
    {
        return this.editTextView.getText().toString();
    }

    /**
     * Shows every part, even a GONE footer, in red. The message is not saved to footerText, so
     * reset and showActive restore the earlier footer.
     */
    public void setError(String footerText)
    {
        this.headerTextView.setVisibility(VISIBLE);
        this.editTextView.setVisibility(VISIBLE);
        this.footerTextView.setVisibility(VISIBLE);
        this.headerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.editTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorDarkBlue));
        this.footerTextView.setTextColor(ContextCompat.getColor(this.context, R.color.colorNegative));
        this.editTextView.setBackground(this.context.getDrawable(R.drawable.red_bottom_border_edit_text));
        this.footerTextView.setText(footerText);
    }

    public void setEditTextHint(String editTextHint)
    {
        this.editTextView.setHint(editTextHint == null ? "" : editTextHint);
    }

    /**
     * A null only hides the footer and keeps the earlier stored value. The next hideHeader or
     * showActive makes the footer visible again.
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

    public void setSuffix(String suffix)
    {
        editTextView.setSuffix(suffix);
    }

    /**
     * A null hides the header but keeps its old text for when it is shown again.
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

    public void setInputType(int inputType)
    {
        this.editTextView.setInputType(inputType);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    /**
     * Replaces the decimal filter from the constructor, so after this call only the length limit
     * is enforced.
     */
    public void setMaxLength(int requiredLength)
    {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(requiredLength);
        this.editTextView.setFilters(FilterArray);
    }

    /**
     * setText fires the text watcher before showActive restyles, so the watcher sees the value
     * while the control is still in its previous state.
     */
    public void setPreselectedValue(String preselectedValue)
    {
        this.editTextView.setText(preselectedValue);
        this.showActive();
    }

    /**
     * Returns the field itself, typed as EditText, so callers work on the same instance this
     * control styles.
     */
    public EditText getEditTextView()
    {
        return editTextView;
    }

    /**
     * Has no methods; setListener only stores the reference.
     */
    public interface Listener
    {
    }
}
