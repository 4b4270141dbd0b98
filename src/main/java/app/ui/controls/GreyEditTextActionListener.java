/*
 * Handles the keyboard action on a grey text field for Search, Done or Next (IME action ids 3, 6
 * and 5) or an Enter key-down. Non-empty text resets the field with its footer, and empty text
 * shows the plain state. The text then goes to the field's listener.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaGreyEditText;

public final class GreyEditTextActionListener implements TextView.OnEditorActionListener {
    public final DcaGreyEditText editText;

    public GreyEditTextActionListener(DcaGreyEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3 || actionId == 6 || actionId == 5 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            String editTextValue = this.editText.editText.getText().toString();
            // Only an exactly empty string takes the plain branch; spaces count as a value.
            if (!editTextValue.equalsIgnoreCase("")) {
                this.editText.resetWithFooter();
            } else {
                this.editText.showPlainState();
            }
            DcaGreyEditText.DcaEditTextListener listener = this.editText.listener;
            if (listener != null) {
                listener.onValueChanged(this.editText, editTextValue);
            }
        }
        // Returning false leaves the action unconsumed, so the default focus or keyboard handling
        // still runs.
        return false;
    }
}
