/*
 * Confirms the time dialog. It turns the hour and minute shown in the picker into a timestamp,
 * stores it on the grey time picker, closes the dialog and reports the time to the listener. It
 * then writes the formatted time into the field with the filled style and finally redraws the
 * display.
 */
package app.ui.controls;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.syrolio.customcontrols.DcaGreyTimePicker;
import com.syrolio.customcontrols.DcaTimePicker;

import app.booking2.DateUtils;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerOkListener implements View.OnClickListener {

    public final DcaGreyTimePicker picker;
    public final DcaTimePicker timePicker;
    public final AlertDialog dialog;

    public TimePickerOkListener(DcaGreyTimePicker dcaGreyTimePicker, DcaTimePicker dcaTimePicker, AlertDialog dialog) {
        this.picker = dcaGreyTimePicker;
        this.timePicker = dcaTimePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DcaGreyTimePicker dcaGreyTimePicker = this.picker;
        DcaTimePicker dcaTimePicker = this.timePicker;
        AppCompatDialog dialog = this.dialog;
        // Starts from the current moment and replaces only the hour and minute, so the date is
        // today and seconds and milliseconds stay as they are; choosing 09:30 at 14:12:47.250
        // gives today at 09:30:47.250.
        Calendar instance = Calendar.getInstance();
        // API level 23 and up use getHour/getMinute, and older levels use the boxed
        // getCurrentHour/getCurrentMinute.
        if (Build.VERSION.SDK_INT >= 23) {
            instance.set(Calendar.HOUR_OF_DAY, dcaTimePicker.getHour());
            instance.set(Calendar.MINUTE, dcaTimePicker.getMinute());
        } else {
            instance.set(Calendar.HOUR_OF_DAY, dcaTimePicker.getCurrentHour().intValue());
            instance.set(Calendar.MINUTE, dcaTimePicker.getCurrentMinute().intValue());
        }
        dcaGreyTimePicker.selectedMillis = instance.getTimeInMillis();
        dialog.dismiss();
        // The listener hears about the time before the field text changes.
        if (dcaGreyTimePicker.listener != null) {
            dcaGreyTimePicker.listener.onTimePicked(dcaGreyTimePicker, dcaGreyTimePicker.selectedMillis);
        }
        if (dcaGreyTimePicker.selectedMillis != -1) {
            String formatTime = DateUtils.formatTime(new Date(dcaGreyTimePicker.selectedMillis));
            // If formatTime returns null, the text and style stay as they were, but the time is
            // still stored.
            if (formatTime != null) {
                dcaGreyTimePicker.editTextView.setText(formatTime);
                dcaGreyTimePicker.setFilledStyle();
            }
        }
        // Runs last so that the display reflects both the stored time and the updated text.
        dcaGreyTimePicker.refreshDisplay();
    }
}
