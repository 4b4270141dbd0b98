/*
 * Handles keyboard submit on a transparent text field. On a search, done or next action, or an
 * Enter key-down, it reads the text, switches to the active or inactive state depending on whether
 * the text is empty, and passes the text to the listener if one is set.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaTransparentEditText;

public final class TransparentEditorActionListener implements TextView.OnEditorActionListener {

    public final DcaTransparentEditText editText;

    public TransparentEditorActionListener(DcaTransparentEditText dcaTransparentEditText) {
        this.editText = dcaTransparentEditText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DcaTransparentEditText transparentEditText = this.editText;
        // search, done or next action, or the Enter key pressed down
        if (actionId == 3 || actionId == 6 || actionId == 5 || event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
            String text = transparentEditText.editText.getText().toString();
            // Any non-empty text, even only spaces, counts as active.
            if (!text.equalsIgnoreCase("")) {
                transparentEditText.setActiveState();
            } else {
                transparentEditText.setInactiveState();
            }
            if (transparentEditText.listener != null) {
                transparentEditText.listener.onValueChanged(transparentEditText, text);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }
}
