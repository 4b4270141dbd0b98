package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaGreyPhonePicker;

/**
 * Forwards a tap on the phone picker to its phone field.
 */
public final class PhonePickerClickListener implements View.OnClickListener {

    public final DcaGreyPhonePicker phonePicker;

    public PhonePickerClickListener(DcaGreyPhonePicker dcaGreyPhonePicker) {
        this.phonePicker = dcaGreyPhonePicker;
    }

    @Override
    public final void onClick(View view) {
        // The tap clears the phone field back to its plain state.
        this.phonePicker.phoneEditText.resetToDefault();
    }
}
