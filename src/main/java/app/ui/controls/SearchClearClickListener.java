/*
 * Clears a search field when its delete control is tapped, hides the cursor and tells the listener
 * that delete was used.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaSearchEditText;

public final class SearchClearClickListener implements View.OnClickListener {

    public final DcaSearchEditText editText;

    public SearchClearClickListener(DcaSearchEditText dcaSearchEditText) {
        this.editText = dcaSearchEditText;
    }

    @Override
    public final void onClick(View view) {
        DcaSearchEditText dcaSearchEditText = this.editText;
        // Setting the text also triggers any TextWatcher on the field before onDeleteClicked is
        // called.
        dcaSearchEditText.editTextView.setText("");
        dcaSearchEditText.setCursorVisibilty(false);
        if (dcaSearchEditText.listener != null) {
            dcaSearchEditText.listener.onDeleteClicked(dcaSearchEditText);
        }
    }
}
