/*
 * When the search hint is tapped, this shows the cursor and clears the hint so that the field is
 * ready for typing.
 */
package app.ui.controls;

import android.view.View;

import com.syrolio.customcontrols.DcaSearchEditText;

public final class SearchHintClickListener implements View.OnClickListener {

    public final DcaSearchEditText editText;

    public SearchHintClickListener(DcaSearchEditText dcaSearchEditText) {
        this.editText = dcaSearchEditText;
    }

    @Override
    public final void onClick(View view) {
        DcaSearchEditText dcaSearchEditText = this.editText;
        dcaSearchEditText.setCursorVisibilty(true);
        dcaSearchEditText.setEditTextHint("");
    }
}
