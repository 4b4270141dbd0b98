package app.ui.controls;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.syrolio.customcontrols.DcaGreyDatePicker;

public final class DatePickerCancelListener implements View.OnClickListener {
    public final DcaGreyDatePicker greyDatePicker;
    public final AlertDialog dialog;

    public DatePickerCancelListener(DcaGreyDatePicker greyDatePicker, AlertDialog dialog) {
        this.greyDatePicker = greyDatePicker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Keeps the previous selection, which the field still shows, so the listener has nothing
        // new to hear.
        dialog.dismiss();
        // Runs after dismiss so the field looks filled again when it holds a date.
        greyDatePicker.refreshState();
    }
}
