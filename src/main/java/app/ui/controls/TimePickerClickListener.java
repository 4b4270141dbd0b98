/*
 * Opens the time selection dialog for a grey time picker. It restores the footer and empty style,
 * inflates the dialog layout, and presets a 24-hour picker from the chosen time or else the
 * initial time. It styles the title and buttons, then wires OK and Cancel listeners that share the
 * same dialog and picker. Finally it attaches the view and shows the dialog.
 */
package app.ui.controls;

import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrolio.customcontrols.DcaGreyTimePicker;
import com.syrolio.customcontrols.DcaTimePicker;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.dialog.StyledAlertDialogBuilder;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {

    public final DcaGreyTimePicker picker;

    public TimePickerClickListener(DcaGreyTimePicker dcaGreyTimePicker) {
        this.picker = dcaGreyTimePicker;
    }

    @Override
    public final void onClick(View view) {
        DcaGreyTimePicker dcaGreyTimePicker = this.picker;
        if (dcaGreyTimePicker.footerText != null) {
            dcaGreyTimePicker.footerView.setText(dcaGreyTimePicker.footerText);
        } else {
            TextView textView = dcaGreyTimePicker.footerView;
            String str = "";
            textView.setText(str);
        }
        dcaGreyTimePicker.applyEmptyStyle();
        // The SDK level is read once and decides which hour and minute setters are used below.
        int i = Build.VERSION.SDK_INT;
        // The tapped view parameter is reused to hold the inflated dialog content.
        view = View.inflate(dcaGreyTimePicker.context, R.layout.dialog_time_picker, null);
        AlertDialog create = new StyledAlertDialogBuilder(dcaGreyTimePicker.context).create();
        final DcaTimePicker dcaTimePicker = (DcaTimePicker) view.findViewById(R.id.time_picker);
        dcaTimePicker.setIs24HourView(Boolean.valueOf(true));
        // A time already chosen wins over the initial time, and -1 means unset for both; if
        // neither is set, the picker keeps its own default time.
        if (dcaGreyTimePicker.selectedMillis != -1) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(dcaGreyTimePicker.selectedMillis);
            int i2 = 23;
            // From API level 23 the setHour/setMinute setters are used, and older levels use
            // setCurrentHour/setCurrentMinute.
            if (i >= i2) {
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE; for example, a stored time
                // of 14:05 sets hour 14 and minute 5.
                dcaTimePicker.setHour(instance.get(11));
                dcaTimePicker.setMinute(instance.get(12));
            } else {
                dcaTimePicker.setCurrentHour(Integer.valueOf(instance.get(11)));
                dcaTimePicker.setCurrentMinute(Integer.valueOf(instance.get(12)));
            }
        } else if (dcaGreyTimePicker.initMillis != -1) {
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(dcaGreyTimePicker.initMillis);
            int i3 = 23;
            if (i >= i3) {
                dcaTimePicker.setHour(instance2.get(11));
                dcaTimePicker.setMinute(instance2.get(12));
            } else {
                dcaTimePicker.setCurrentHour(Integer.valueOf(instance2.get(11)));
                dcaTimePicker.setCurrentMinute(Integer.valueOf(instance2.get(12)));
            }
        }
        FontLoader.applyFontToTextView((TextView) view.findViewById(R.id.title_text_view), R.string.font_title);
        Button button = (Button) view.findViewById(R.id.ok_btn);
        FontLoader.applyFontToTextView(button, R.string.font_text_highlighted);
        // The OK listener gets the inner time picker so that it can read the selection when it is
        // pressed.
        button.setOnClickListener(new TimePickerOkListener(dcaGreyTimePicker, dcaTimePicker, create));
        Button button2 = (Button) view.findViewById(R.id.cancel_btn);
        FontLoader.applyFontToTextView(button2, R.string.font_text_highlighted);
        button2.setOnClickListener(new TimePickerCancelListener(dcaGreyTimePicker, create));
        // The view is set with default spacing. This must happen before show().
        create.setView(view);
        create.show();
    }
}
