/*
 * Handles keyboard submit on a grey multiline input. On a search, done or next action, or an Enter
 * key-down, it reads the current text and switches the control's look depending on whether that
 * text is empty. It then hands the text to the control's listener if one is set.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaGreyMultilineEditText;

public final class MultilineEditorActionListener implements TextView.OnEditorActionListener {

    public final DcaGreyMultilineEditText editText;

    public MultilineEditorActionListener(DcaGreyMultilineEditText dcaGreyMultilineEditText) {
        this.editText = dcaGreyMultilineEditText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DcaGreyMultilineEditText multilineEditText = this.editText;
        // search, done or next action, or the Enter key pressed down
        if (actionId == 3 || actionId == 6 || actionId == 5 || event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
            String text = multilineEditText.editText.getText().toString();
            // Any non-empty text, even only spaces, takes the reset() branch.
            if (!text.equalsIgnoreCase("")) {
                multilineEditText.reset();
            } else {
                multilineEditText.resetVisibility();
            }
            if (multilineEditText.listener != null) {
                multilineEditText.listener.onValueChanged(multilineEditText, text);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling, such
        // as moving focus on next, still runs.
        return false;
    }
}
