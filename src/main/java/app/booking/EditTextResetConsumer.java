/*
 * Value consumer that ignores the emitted value and resets its DcaGreyEditText through
 * resetWithFooter each time a value arrives.
 */
package app.booking;

import com.syrolio.customcontrols.DcaGreyEditText;

import app.functional.ValueConsumer;

public final class EditTextResetConsumer implements ValueConsumer {
    public final DcaGreyEditText editText;

    public EditTextResetConsumer(DcaGreyEditText dcaGreyEditText) {
        this.editText = dcaGreyEditText;
    }

    @Override
    public final void accept(Object obj) {
        this.editText.resetWithFooter();
    }
}
