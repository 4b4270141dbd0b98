/*
 * Handles the keyboard action on a bordered text field. On Search, Done or Next, or an Enter key
 * press, it sets the field's active or inactive look from whether the field holds text, then
 * passes the text to the field's listener.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaBorderedEditText;

public final class BorderedEditTextActionListener implements TextView.OnEditorActionListener {
    public final DcaBorderedEditText editText;

    public BorderedEditTextActionListener(DcaBorderedEditText editText) {
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // actionId 3, 6 and 5 are the IME Search, Done and Next actions. The key test matches only
        // ACTION_DOWN (0) of KEYCODE_ENTER (66), so the key release does not fire this a second
        // time.
        if (actionId == 3 || actionId == 6 || actionId == 5 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            String text = this.editText.editText.getText().toString();
            // Only an empty string counts as empty, so a field holding just spaces still switches
            // to its active state.
            if (!text.equalsIgnoreCase("")) {
                this.editText.setActiveState();
            } else {
                this.editText.setInactiveState();
            }
            DcaBorderedEditText.DcaBorderedEditTextListener listener = this.editText.listener;
            if (listener != null) {
                listener.onTextChanged(this.editText, text);
            }
        }
        // Returning false leaves the event unconsumed, so the system still moves focus or closes
        // the keyboard as usual.
        return false;
    }
}
