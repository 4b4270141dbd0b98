/*
 * Opens the date picker dialog for a grey date field. It first clears the field to its empty look,
 * then limits the picker to the field's min and max dates and starts it on the selected date, or
 * else on the initial date. It styles the title and buttons and wires Ok to DatePickerOkListener
 * and Cancel to DatePickerCancelListener, both holding the same dialog. In each of the field's
 * millis values, -1 means unset.
 */
package app.ui.controls;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.syrolio.customcontrols.DcaDatePicker;
import com.syrolio.customcontrols.DcaGreyDatePicker;
import com.perkbox.medical.R;

import app.booking2.FontLoader;
import app.dialog.StyledAlertDialogBuilder;

import java.util.Calendar;

public final class DatePickerShowListener implements View.OnClickListener {
    public final DcaGreyDatePicker greyDatePicker;

    public DatePickerShowListener(DcaGreyDatePicker greyDatePicker) {
        this.greyDatePicker = greyDatePicker;
    }

    @Override
    public final void onClick(View v) {
        // A null footer text clears the footer view instead of leaving text from an earlier use.
        if (greyDatePicker.footerTextValue != null) {
            greyDatePicker.footerView.setText(greyDatePicker.footerTextValue);
        } else {
            greyDatePicker.footerView.setText("");
        }
        // The field keeps its empty look while the dialog is open; the Ok and Cancel listeners
        // call refreshState to restore it.
        greyDatePicker.showEmptyState();
        View dialogView = View.inflate(greyDatePicker.context, R.layout.dialog_date_picker, null);

        AlertDialog dialog = new StyledAlertDialogBuilder(greyDatePicker.context).create();

        DcaDatePicker datePicker = (DcaDatePicker) dialogView.findViewById(R.id.date_picker);
        // Each bound is applied only when it is set and independently of the other, so either end
        // of the range can stay open.
        if (greyDatePicker.maxDateMillis != -1) {
            datePicker.setMaxDate(greyDatePicker.maxDateMillis);
        }
        if (greyDatePicker.minDateMillis != -1) {
            datePicker.setMinDate(greyDatePicker.minDateMillis);
        }

        // A chosen date takes precedence over the initial date, and with neither the picker keeps
        // the date it starts on. Calendar counts January as month 0, and that month value goes to
        // updateDate unchanged.
        if (greyDatePicker.selectedDateMillis != -1) {
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.setTimeInMillis(greyDatePicker.selectedDateMillis);
            datePicker.updateDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        } else if (greyDatePicker.initDateMillis != -1) {
            Calendar initCalendar = Calendar.getInstance();
            initCalendar.setTimeInMillis(greyDatePicker.initDateMillis);
            datePicker.updateDate(initCalendar.get(Calendar.YEAR), initCalendar.get(Calendar.MONTH), initCalendar.get(Calendar.DAY_OF_MONTH));
        }

        TextView titleView = (TextView) dialogView.findViewById(R.id.title_text_view);
        FontLoader.applyFontToTextView(titleView, R.string.font_title);

        Button okBtn = (Button) dialogView.findViewById(R.id.ok_btn);
        okBtn.setContentDescription(greyDatePicker.getResources().getString(R.string.activation_verification_screen_date_picker_okay_button));
        FontLoader.applyFontToTextView(okBtn, R.string.font_text_highlighted);
        okBtn.setText(greyDatePicker.okButtonText);
        // Ok and Cancel receive the same dialog instance, so whichever runs dismisses that one
        // dialog.
        okBtn.setOnClickListener(new DatePickerOkListener(greyDatePicker, datePicker, dialog));

        final Button cancelBtn = (Button) dialogView.findViewById(R.id.cancel_btn);
        cancelBtn.setContentDescription(greyDatePicker.getResources().getString(R.string.activation_verification_screen_date_picker_cancel_button));
        FontLoader.applyFontToTextView(cancelBtn, R.string.font_text_highlighted);
        cancelBtn.setOnClickListener(new DatePickerCancelListener(greyDatePicker, dialog));
        // Closing with the back key or an outside touch behaves like Cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelBtn.performClick();
            }
        });

        // The view is attached before show, so the dialog opens with the picker and buttons
        // already in place.
        dialog.setView(dialogView);
        dialog.show();
    }
}
