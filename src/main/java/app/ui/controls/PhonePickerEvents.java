/*
 * Holds a static method that accepts a phone picker and its listener but acts on neither.
 */
package app.ui.controls;

import com.syrolio.customcontrols.DcaGreyPhonePicker;

public final class PhonePickerEvents {

    // does nothing
    public static void dispatchPickerEvent(DcaGreyPhonePicker.DcaGreyPhonePickerListener listener, DcaGreyPhonePicker picker) {
    }
}
