/*
 * Handles keyboard submit on a grey text field with a right-hand drawable. On a search, done or
 * next action, or an Enter key-down, it reads the current text and picks the field's state
 * depending on whether that text is empty. It then sends the text to the listener's
 * onTextSubmitted if a listener is set.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaGreyRightDrawableEditText;

public final class RightDrawableEditorActionListener implements TextView.OnEditorActionListener {

    public final DcaGreyRightDrawableEditText editText;

    public RightDrawableEditorActionListener(DcaGreyRightDrawableEditText dcaGreyRightDrawableEditText) {
        this.editText = dcaGreyRightDrawableEditText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DcaGreyRightDrawableEditText rightDrawableEditText = this.editText;
        // search, done or next action, or the Enter key pressed down
        if (actionId == 3 || actionId == 6 || actionId == 5 || event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
            String text = rightDrawableEditText.editTextView.getText().toString();
            // Non-empty text, even only spaces, resets the state; empty text puts the field back
            // in its initial state.
            if (!text.equalsIgnoreCase("")) {
                rightDrawableEditText.resetState();
            } else {
                rightDrawableEditText.initState();
            }
            if (rightDrawableEditText.listener != null) {
                rightDrawableEditText.listener.onTextSubmitted(rightDrawableEditText, text);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }
}
