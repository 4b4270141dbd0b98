/*
 * Handles the keyboard action on a white text field for Search, Done or Next (ids 3, 6 and 5) or
 * an Enter key-down. It sets the active look for any text and the inactive look for empty text. It
 * then passes the text to the field's listener.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaWhiteEditText;

public final class WhiteEditTextActionListener implements TextView.OnEditorActionListener {
    public final DcaWhiteEditText editText;

    public WhiteEditTextActionListener(DcaWhiteEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 3 || actionId == 6 || actionId == 5 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            String text = this.editText.editText.getText().toString();
            // Only an exactly empty string counts as empty; a field holding just spaces becomes
            // active.
            if (!text.equalsIgnoreCase("")) {
                this.editText.setActiveState();
            } else {
                this.editText.setInactiveState();
            }
            DcaWhiteEditText.DCaEditTextListener listener = this.editText.listener;
            if (listener != null) {
                listener.onValueChanged(this.editText, text);
            }
        }
        // Returning false leaves the action unconsumed, so the default focus or keyboard handling
        // still runs.
        return false;
    }
}
