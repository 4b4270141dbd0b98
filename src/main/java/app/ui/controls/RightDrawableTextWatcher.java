package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaGreyRightDrawableEditText;

/**
 * Keeps the right-drawable field's look in step with its text while the user types: the filled
 * look for any text, the initial grey look for none.
 */
public class RightDrawableTextWatcher implements TextWatcher {
    public final DcaGreyRightDrawableEditText editText;

    public RightDrawableTextWatcher(DcaGreyRightDrawableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!editable.toString().equalsIgnoreCase("")) {
            this.editText.resetState();
        } else {
            this.editText.initState();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
