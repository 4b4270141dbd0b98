/*
 * Applies a tapped country row to a phone picker: the dial prefix at that row becomes the code
 * picker's value, the row is remembered as preselected, and the picker refreshes its state.
 */
package app.ui.controls;

import android.view.View;
import android.widget.AdapterView;

import com.syrolio.customcontrols.DcaGreyPhonePicker;

public final class PhonePickerItemClickListener implements AdapterView.OnItemClickListener {

    public final DcaGreyPhonePicker phonePicker;

    public PhonePickerItemClickListener(DcaGreyPhonePicker dcaGreyPhonePicker) {
        this.phonePicker = dcaGreyPhonePicker;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        DcaGreyPhonePicker dcaGreyPhonePicker = this.phonePicker;
        // The tap is ignored until both lists are set; position indexes dialPrefixes directly, so
        // its order must match the list's rows.
        if (dcaGreyPhonePicker.dialPrefixes != null && dcaGreyPhonePicker.countryNames != null) {
            dcaGreyPhonePicker.phoneCodePicker.setValue(dcaGreyPhonePicker.dialPrefixes.get(position));
            dcaGreyPhonePicker.preselectedIndex = position;
            dcaGreyPhonePicker.refreshState();
        }
    }
}
