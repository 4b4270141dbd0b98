package com.syrolio.customcontrols;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.perkbox.medical.R;

import app.ui.controls.DatePickerShowListener;
import app.booking2.DateUtils;
import app.booking2.FontLoader;

import java.util.Calendar;
import java.util.Date;

/**
 * Grey control with text header that lets the user select a date.
 */

public class DcaGreyDatePicker extends RelativeLayout {

    public DcaGreyDatePickerListener listener;
    public Context context;

    public TextView headerView;
    public EditText editText;
    public TextView footerView;

    /*FIELD VALUES*/

    public long selectedDateMillis = -1;
    /**
     * All four timestamp fields use -1 to mean not set.
     */
    public long initDateMillis = -1;
    public long maxDateMillis = -1;
    public long minDateMillis = -1;
    /**
     * Starts as R.string.btn_ok from the constructor; setOkButtonText replaces it.
     */
    public String okButtonText;
    public String footerTextValue = null;
    /**
     * Chooses DateUtils.formatDayDate over formatShortDate for the text shown in the field.
     */
    public boolean useAltDateFormat = false;

    /**
     * Call this method for preselect date displayed in field.
     *
     * @param date
     */
    public void setPreselectedValue(Date date) {
        // A null date is ignored and the current value and state stay.
        if (date != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            String setupValue;

            if (useAltDateFormat) {
                setupValue = DateUtils.formatDayDate(calendar.getTimeInMillis());
            } else {
                setupValue = DateUtils.formatShortDate(calendar.getTimeInMillis());
            }

            // If formatting gives null, the selection, text and initial date are all left
            // unchanged.
            if (setupValue != null) {
                selectedDateMillis = calendar.getTimeInMillis();
                editText.setText(setupValue);
                showFilledState();
                // The preselected date also becomes the dialog's starting date.
                setInitDate(calendar);
            }
        }
    }

    /**
     * Call this method when you have changed any field value, which can affect state.
     * Shows the empty state if control value is empty or showFilledState otherwise.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void refreshState() {
        // This branch also hides the header, which showEmptyState does not do itself.
        if (editText.getText() == null || editText.getText().length() <= 0) {
            headerView.setVisibility(View.INVISIBLE);
            editText.setVisibility(VISIBLE);
            footerView.setVisibility(VISIBLE);

            showEmptyState();
        } else {
            showFilledState();
        }
    }

    /**
     * Sets initial date used for select date dialog
     *
     * @param calendar Calendar
     */
    public void setInitDate(Calendar calendar) {
        this.initDateMillis = calendar.getTimeInMillis();
    }

    /**
     * Sets maximum date which can be selected to eighteen years ago
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setMaxDateEighteenYearsAgo() {
        Calendar c = Calendar.getInstance();
        // Only the year moves; day and time of day stay as now. Calendar is lenient by default, so
        // a leap day rolls forward one day in a non-leap year.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR) - 18);
        setMaxDate(c);
    }

    /**
     * Sets maximum date till select date dialog will enable to select
     *
     * @param calendar Calendar
     */
    public void setMaxDate(Calendar calendar) {
        this.maxDateMillis = calendar.getTimeInMillis();
    }

    /**
     * Sets minimum date till select date dialog will enable to select
     *
     * @param calendar Calendar
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setMinDate(Calendar calendar) {
        this.minDateMillis = calendar.getTimeInMillis();
    }

    /**
     * Sets initial date used for select date dialog
     *
     * @param day   Int
     * @param month Int
     * @param year  Int
     */
    @SuppressWarnings("UnusedDeclaration")
    public void setInitDateParts(int day, int month, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, day);
        // Calendar.MONTH is zero-based, so callers pass 1 to 12; for example month 3 is stored as
        // 2, which is March. Time of day stays the current time.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);

        setInitDate(calendar);
    }

    /**
     * Sets header text
     *
     * @param text String
     */
    public void setHeaderText(String text) {
        // null hides the header instead of clearing it; a later non-null call sets the text but
        // does not make the header visible again.
        if (text != null) {
            headerView.setText(text);
        } else {
            headerView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hide footer text view.
     */
    public void hideFooter() {
        footerView.setVisibility(GONE);
    }

    /**
     * Sets footer text
     *
     * @param text String
     */
    public void setFooterText(String text) {
        // Only non-null text is stored in footerTextValue; null hides the footer and keeps the
        // earlier stored value.
        if (text != null) {
            footerView.setText(text);
            footerTextValue = text;
        } else {
            footerView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows error message bellow control with red text.
     * Change background to RED.
     *
     * @param error
     */
    public void setError(String error) {
        headerView.setVisibility(View.VISIBLE);
        editText.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);

        // Fonts are reapplied on every state change.
        applyFontStyles();

        int negative = ContextCompat.getColor(context, R.color.colorNegative);

        headerView.setTextColor(negative);

        int primary = ContextCompat.getColor(context, R.color.colorPrimaryText);

        editText.setTextColor(primary);
        footerView.setTextColor(negative);
        // In error state the header, footer and arrow use negative colours, while the value text
        // stays the primary colour.
        editText.setBackground(context.getDrawable(R.drawable.red_bottom_border_edit_text));

        Drawable d = context.getDrawable(R.drawable.ico_arrow_bottom);
        d.setTint(ContextCompat.getColor(getContext(), R.color.selector_negative_with_tapping));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);

        // The error replaces the footer text on screen; footerTextValue still holds the earlier
        // footer.
        footerView.setText(error);
    }

    public DcaGreyDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(getContext()).inflate(R.layout.picker_grey_date, this);

        headerView = (TextView) findViewById(R.id.header_text_view);
        editText = (EditText) findViewById(R.id.edit_text);
        footerView = (TextView) findViewById(R.id.footer_text_view);

        okButtonText = this.context.getResources().getString(R.string.btn_ok);

        // The control starts empty: header hidden, field and footer shown.
        headerView.setVisibility(INVISIBLE);
        editText.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);

        showEmptyState();

        // Taps on the field go to DatePickerShowListener, which is given this control.
        editText.setOnClickListener(new DatePickerShowListener(this));
    }

    /**
     * Marked final because the constructor calls it, and an override would run before subclass
     * fields are set.
     */
    public final void showEmptyState() {
        applyFontStyles();

        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));

        editText.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));

        Drawable d = context.getDrawable(R.drawable.ico_arrow_bottom);
        d.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    /**
     * Marked final because the constructor calls it through showEmptyState.
     */
    public final void applyFontStyles() {
        FontLoader.applyFontToTextView(headerView, R.string.font_text_highlighted);
        FontLoader.applyFontToTextView(footerView, R.string.font_text_regular);
        FontLoader.applyFontToEditText(editText, R.string.font_text_regular);
    }

    public void showFilledState() {
        headerView.setVisibility(View.VISIBLE);
        editText.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);

        applyFontStyles();

        headerView.setTextColor(ContextCompat.getColor(context, R.color.colorEditHeader));
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryText));
        footerView.setTextColor(ContextCompat.getColor(context, R.color.colorMediumGrey));
        footerView.setText(footerTextValue);
        editText.setBackground(context.getDrawable(R.drawable.grey_bottom_border_edit_text));

        Drawable d = context.getDrawable(R.drawable.ico_arrow_bottom);
        d.setTint(ContextCompat.getColor(getContext(), R.color.selector_picker_arrow_color));
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
    }

    /**
     * Returns selected timestamp formatted as text, or null if nothing is selected
     *
     * @return
     */
    public String getSelectedDate() {
        // -1 means nothing is selected, so null is returned until selectedDateMillis is set.
        if (selectedDateMillis != -1) {
            return DateUtils.formatIsoDateTime(selectedDateMillis);
        } else {
            return null;
        }
    }

    /**
     * Returns date present in edit text (selected date or manually entered)
     *
     * @return
     */
    public String getSelectedValue() {
        // Returns the displayed text, whose format can differ from the value getSelectedDate
        // returns.
        return editText.getText().toString();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setDatePickerContentDescription(String description) {
        editText.setContentDescription(description);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setListener(DcaGreyDatePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field is toggled; super.setEnabled is not called, so this view's own
        // enabled flag is unchanged.
        editText.setEnabled(enabled);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setEditTextHint(String text) {
        if (text != null) {
            editText.setHint(text);
        }
    }

    public void setOkButtonText(String okButtonText) {
        this.okButtonText = okButtonText;
    }

    /**
     * Listener notified about a selected date
     */
    public interface DcaGreyDatePickerListener {

        void onDateSelected(DcaGreyDatePicker sender, long timestamp);

    }
}
