/*
 * Keeps a white text field's active or inactive look in step with its text after every change and
 * forwards each new text to the field's listener.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaWhiteEditText;

public class WhiteTextWatcher implements TextWatcher {

    public final DcaWhiteEditText editText;

    public WhiteTextWatcher(DcaWhiteEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The look follows only emptiness, so typing into an empty field makes it active and
        // clearing it makes it inactive.
        if (!s.toString().equalsIgnoreCase("")) {
            editText.setActiveState();
        } else {
            editText.setInactiveState();
        }

        if (editText.listener != null) {
            editText.listener.onValueChanged(editText, s.toString());
        }
    }

    /**
     * Only the final text matters, so the change callbacks before and during the edit stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
