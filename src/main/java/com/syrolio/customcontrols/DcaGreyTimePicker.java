/*
 * Shows a time in an EditText framed by a header and a footer, with a tinted down arrow at the
 * input's right edge, and styles it as empty, filled or in error. The constructor inflates the
 * layout, hides the header, applies the empty look and hands clicks on the input to a
 * TimePickerClickListener given this control. setPreselectedValue parses an ISO date-time, writes
 * the formatted time into the input and records it in selectedMillis and initMillis.
 * getSelectedTime formats selectedMillis back to ISO. refreshDisplay picks the filled or empty
 * look from whether the input holds text, so it has to be called after that text changes.
 */
package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.perkbox.medical.R;

import app.booking2.DateUtils;
import app.booking2.FontLoader;
import app.ui.controls.TimePickerClickListener;

import java.util.Calendar;
import java.util.Date;

import androidx.core.content.ContextCompat;

public class DcaGreyTimePicker extends RelativeLayout {

    public interface DcaGreyTimePickerListener {
        void onTimePicked(DcaGreyTimePicker picker, long selectedTime);
    }

    public TextView headerView;
    public EditText editTextView;
    public TextView footerView;
    public Context context;
    /**
     * -1 means no time has been chosen, and getSelectedTime returns null while it holds -1. Inside
     * this class it is set only by setPreselectedValue; it is public, so other code can assign it.
     */
    public long selectedMillis = -1;//time in milliseconds
    /**
     * Filled by setInitDate; stays -1 until a Calendar is given.
     */
    public long initMillis = -1;
    /**
     * Remembered by setFooterText and written back to the footer by setFilledStyle.
     */
    public String footerText = null;
    public DcaGreyTimePickerListener listener;

    public void setListener(DcaGreyTimePickerListener listener) {
        this.listener = listener;
    }

    public DcaGreyTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.picker_grey_date, this);
        headerView = (TextView)findViewById(R.id.header_text_view);
        editTextView = (EditText)findViewById(R.id.edit_text);
        footerView = (TextView)findViewById(R.id.footer_text_view);

        headerView.setVisibility(View.INVISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
        // The empty look is applied while the header is invisible, so only the hint and the arrow
        // show until a value arrives.
        applyEmptyStyle();

        editTextView.setOnClickListener(new TimePickerClickListener(this));

    }


    public void setHeaderText(String text) {
        if (text != null) {
            headerView.setText(text);
        } else {
            headerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setFooterText(String text) {
        if (text != null) {
            footerView.setText(text);
            this.footerText = text;
        } else {
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    public void setEditTextHint(String hint) {
        if (null != hint) {
            editTextView.setHint(hint);
        }
    }

    public void setInitDate(Calendar cal) {
        // Stores only the epoch millis, so later changes to cal do not reach this field.
        initMillis = cal.getTimeInMillis();
    }

    public String getSelectedValue() {
        return editTextView.getText().toString();
    }

    public String getSelectedTime() {
        // An empty picker yields null rather than an empty string.
        return selectedMillis != -1 ? DateUtils.formatIsoDateTime(selectedMillis) : null;
    }

    public void setPreselectedValue(String datetimeStr) {

        // If parsing fails to give a date, or formatting the time gives null, nothing changes: the
        // old text, selectedMillis and style all stay.
        Date date = DateUtils.parseIsoDateTimeZ(datetimeStr);
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String dateStr = DateUtils.formatTime(date);

            if (dateStr != null) {
                selectedMillis = cal.getTimeInMillis();
                editTextView.setText(dateStr);
                setFilledStyle();
                // The same Calendar fills initMillis, so a preselected value also becomes the
                // initial date.
                setInitDate(cal);
            }
        }
    }

    public void refreshDisplay() {
        // Chooses the look from the input text alone, not from selectedMillis.
        if (editTextView.getText() != null && editTextView.getText().length() > 0) {
            setFilledStyle();
        } else {
            headerView.setVisibility(View.INVISIBLE);
            editTextView.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            applyEmptyStyle();
        }
    }

    public void setFilledStyle() {

        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);

        applyFonts();

        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        // Restores the saved footer text and replaces any message left by setError. If
        // setFooterText never received non-null text, null is passed here.
        footerView.setText(footerText);
        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        Drawable img = context.getDrawable(R.drawable.ico_arrow_bottom);
        // The arrow is fetched and tinted again in every style method, so the style applied last
        // decides its tint.
        img.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }

    public final void applyFonts() {
        FontLoader.applyFontToTextView(headerView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editTextView, R.string.font_text_regular);
    }

    public final void applyEmptyStyle() {
        applyFonts();
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editTextView.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));
        Drawable img = context.getDrawable(R.drawable.ico_arrow_bottom);
        img.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }

    public void setError(String error) {

        headerView.setVisibility(View.VISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);

        applyFonts();
        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorNegative));
        editTextView.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));
        Drawable img = context.getDrawable(R.drawable.ico_arrow_bottom);
        // The error look swaps the arrow tint to the negative selector and the border to red.
        // Unlike the filled look, it puts the error message in the footer.
        img.setTint(ContextCompat.getColor(getContext(), R.color.selector_negative_with_tapping));
        editTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        footerView.setText(error);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards only to the input, which is the view that carries the click listener.
        // super.setEnabled is not called, so this layout's own enabled state stays as it was.
        editTextView.setEnabled(enabled);
    }

}
