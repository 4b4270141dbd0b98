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
        // Resets to the "no date" sentinel (-1) instead of keeping the previous selection. The
        // listener is not notified.
        greyDatePicker.selectedDateMillis = -1L;
        dialog.dismiss();
        // Runs after dismiss so the field reflects the cleared selection.
        greyDatePicker.refreshState();
    }
}
