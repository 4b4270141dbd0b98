/*
 * Toggles a grey picker's list when it is tapped. Each tap first restores the footer text and
 * default style and clears the error flag. If the picker is editing, it closes through
 * finishEditing. Otherwise it shows the list, marks itself editing, scrolls to any preselected
 * row, tells the listener it opened and takes focus.
 */
package app.ui.controls;

import android.view.View;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaGreyPicker;

public final class PickerClickListener implements View.OnClickListener {

    public final DcaGreyPicker picker;

    public PickerClickListener(DcaGreyPicker dcaGreyPicker) {
        this.picker = dcaGreyPicker;
    }

    @Override
    public final void onClick(View view) {
        DcaGreyPicker dcaGreyPicker = this.picker;
        // Restores the footer that an error message may have replaced.
        if (dcaGreyPicker.footerString != null) {
            dcaGreyPicker.footerTextView.setText(dcaGreyPicker.footerString);
        } else {
            TextView textView = dcaGreyPicker.footerTextView;
            String str = "";
            textView.setText(str);
        }
        dcaGreyPicker.applyDefaultStyle();
        dcaGreyPicker.errorShown = false;
        if (dcaGreyPicker.editing) {
            dcaGreyPicker.finishEditing();
            return;
        }
        dcaGreyPicker.showListState();
        dcaGreyPicker.editing = true;
        // -1 means no row is preselected, so there is no scroll.
        if (dcaGreyPicker.preselectedIndex != -1) {
            dcaGreyPicker.listView.smoothScrollToPosition(dcaGreyPicker.preselectedIndex);
        }
        if (dcaGreyPicker.listener != null) {
            dcaGreyPicker.listener.onPickerOpened(dcaGreyPicker);
        }
        dcaGreyPicker.requestFocus();
    }
}
