/*
 * Applies the date chosen in the picker dialog. It turns the picker's day, month and year into
 * epoch milliseconds and stores them on the grey date field, then closes the dialog, writes the
 * formatted date into the field, tells the field's listener and refreshes the field's state.
 * DatePickerShowListener creates it with the same dialog that the Cancel button closes.
 */
package app.ui.controls;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syrolio.customcontrols.DcaDatePicker;
import com.syrolio.customcontrols.DcaGreyDatePicker;

import app.booking2.DateUtils;

import java.util.Calendar;

public final class DatePickerOkListener implements View.OnClickListener {
    public final DcaDatePicker datePicker;
    public final DcaGreyDatePicker greyDatePicker;
    public final AlertDialog dialog;

    public DatePickerOkListener(DcaGreyDatePicker greyDatePicker, DcaDatePicker datePicker, AlertDialog dialog) {
        this.greyDatePicker = greyDatePicker;
        this.datePicker = datePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Starts from the current moment, so only the date fields are replaced and the stored
        // value keeps the time of day. For example, choosing 3 March while the clock reads 14:20
        // gives 3 March at 14:20 local time. Calendar defers recomputing until getTimeInMillis, so
        // setting the day before the month never rolls an in-between pair such as day 31 in
        // February.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        selectedCalendar.set(Calendar.MONTH, datePicker.getMonth());
        selectedCalendar.set(Calendar.YEAR, datePicker.getYear());
        greyDatePicker.selectedDateMillis = selectedCalendar.getTimeInMillis();
        dialog.dismiss();
        // -1 is the "no date" sentinel shared with the show listener.
        if (greyDatePicker.selectedDateMillis != -1) {
            // useAltDateFormat selects DateUtils.formatDayDate, and otherwise formatShortDate is
            // used. Both branches then show the filled state.
            if (greyDatePicker.useAltDateFormat) {
                String day = DateUtils.formatDayDate(greyDatePicker.selectedDateMillis);
                greyDatePicker.editText.setText(day);
                greyDatePicker.showFilledState();
            } else {
                String day = DateUtils.formatShortDate(greyDatePicker.selectedDateMillis);
                greyDatePicker.editText.setText(day);
                greyDatePicker.showFilledState();
            }
        }
        DcaGreyDatePicker.DcaGreyDatePickerListener listener = greyDatePicker.listener;
        if (listener != null) {
            // The listener receives the millis just stored, after the field's text has already
            // been updated.
            listener.onDateSelected(greyDatePicker, greyDatePicker.selectedDateMillis);
        }
        greyDatePicker.refreshState();
    }
}
