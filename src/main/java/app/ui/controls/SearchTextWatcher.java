/*
 * Keeps a search field's look in step with its text after every change and forwards each new text
 * to the field's listener.
 */
package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaSearchEditText;

public class SearchTextWatcher implements TextWatcher {

    public final DcaSearchEditText editText;

    public SearchTextWatcher(DcaSearchEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty text shows the filled state, and clearing the field returns it to the
        // initial state.
        if (!s.toString().equalsIgnoreCase("")) {
            editText.showState();
        } else {
            editText.initState();
        }

        if (editText.listener != null) {
            editText.listener.onSearchTextChanged(editText, s.toString());
        }
    }

    /**
     * Only the final text matters, so the change callbacks before and during the edit are left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
