/*
 * Cancel action of the time dialog: it clears the chosen time, closes the dialog and redraws the
 * picker's display.
 */
package app.ui.controls;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.syrolio.customcontrols.DcaGreyTimePicker;

public final class TimePickerCancelListener implements View.OnClickListener {

    public final DcaGreyTimePicker picker;
    public final AlertDialog dialog;

    public TimePickerCancelListener(DcaGreyTimePicker dcaGreyTimePicker, AlertDialog dialog) {
        this.picker = dcaGreyTimePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DcaGreyTimePicker dcaGreyTimePicker = this.picker;
        AppCompatDialog dialog = this.dialog;
        // -1 marks that no time is chosen; refreshDisplay runs last so that it shows the cleared
        // value.
        dcaGreyTimePicker.selectedMillis = -1;
        dialog.dismiss();
        dcaGreyTimePicker.refreshDisplay();
    }
}
