/*
 * Handles keyboard submit on a search field. On a search, done or next action, or an Enter
 * key-down, it reads the text, shows the filled state or the initial state depending on whether
 * the text is empty, and reports the text to the listener if one is set.
 */
package app.ui.controls;

import android.view.KeyEvent;
import android.widget.TextView;

import com.syrolio.customcontrols.DcaSearchEditText;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final DcaSearchEditText editText;

    public SearchEditorActionListener(DcaSearchEditText dcaSearchEditText) {
        this.editText = dcaSearchEditText;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DcaSearchEditText searchEditText = this.editText;
        // search, done or next action, or the Enter key pressed down
        if (actionId == 3 || actionId == 6 || actionId == 5 || event != null && event.getAction() == 0 && event.getKeyCode() == 66) {
            String text = searchEditText.editTextView.getText().toString();
            if (!text.equalsIgnoreCase("")) {
                searchEditText.showState();
            } else {
                searchEditText.initState();
            }
            if (searchEditText.listener != null) {
                searchEditText.listener.onSearchTextChanged(searchEditText, text);
            }
        }
        // Returning false leaves the action unconsumed, so the framework's default handling still
        // runs.
        return false;
    }
}
