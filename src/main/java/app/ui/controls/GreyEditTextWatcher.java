/*
 * After each edit of a grey text field, shows the footer state for non-empty text or the plain
 * state for empty text, then passes the value to the field's listener. The rules match
 * GreyEditTextActionListener but run on every keystroke and on setText.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaGreyEditText;

public class GreyEditTextWatcher implements TextWatcher {
    public final DcaGreyEditText editText;

    public GreyEditTextWatcher(DcaGreyEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String editTextValue = editable.toString();
        // A single space counts as text, so only a truly empty field goes back to the plain state.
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

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

}
