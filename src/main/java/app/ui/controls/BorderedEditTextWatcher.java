/*
 * Keeps a bordered text field's look in step with its text after every edit: active when it holds
 * any character, inactive when empty. It also reports the new text to the field's listener, doing
 * per edit what BorderedEditTextActionListener does on a keyboard action.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaBorderedEditText;

public class BorderedEditTextWatcher implements TextWatcher {
    public final DcaBorderedEditText editText;

    public BorderedEditTextWatcher(DcaBorderedEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs on each change, including changes made by setText, so the listener hears
        // changes made in code as well as typing.
        if (!editable.toString().equalsIgnoreCase("")) {
            this.editText.setActiveState();
        } else {
            this.editText.setInactiveState();
        }
        DcaBorderedEditText.DcaBorderedEditTextListener listener = this.editText.listener;
        if (listener != null) {
            listener.onTextChanged(this.editText, editable.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}

}
