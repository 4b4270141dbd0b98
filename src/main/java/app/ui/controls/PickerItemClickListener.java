package app.ui.controls;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.customcontrols.DcaGreyPicker;

/**
 * Handles a tap on a row of a grey picker's list by setting the picker's value from that row and
 * then reporting the value to the listener.
 */
public final class PickerItemClickListener implements AdapterView.OnItemClickListener {

    public final DcaGreyPicker picker;

    public PickerItemClickListener(DcaGreyPicker dcaGreyPicker) {
        this.picker = dcaGreyPicker;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        DcaGreyPicker dcaGreyPicker = this.picker;
        // A disabled row changes nothing; position indexes pickerItems directly, so its order must
        // match the list's rows.
        if (dcaGreyPicker.pickerItems.get(position).enabled) {
            dcaGreyPicker.setValue(dcaGreyPicker.pickerItems.get(position).getValue());
        }
        // The listener is told only about tapped rows that are selectable.
        if (dcaGreyPicker.pickerItems.get(position).enabled && dcaGreyPicker.listener != null) {
            dcaGreyPicker.listener.onValueChanged(dcaGreyPicker, dcaGreyPicker.pickerItems.get(position).getValue());
        }
    }
}
