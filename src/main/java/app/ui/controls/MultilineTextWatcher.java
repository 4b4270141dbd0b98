package app.ui.controls;

import android.text.Editable;
import android.text.TextWatcher;

import com.syrolio.customcontrols.DcaGreyMultilineEditText;

public class MultilineTextWatcher implements TextWatcher {

    public final DcaGreyMultilineEditText editText;

    public MultilineTextWatcher(DcaGreyMultilineEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        s.toString();
        if (!s.toString().equalsIgnoreCase("")) {
            editText.reset();
        } else {
            editText.resetVisibility();
        }

        if (editText.listener != null) {
            editText.listener.onValueChanged(editText, editText.editText.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (editText.counterEnabled && s != null) {
            String string = s.toString();

            // every line break counts as two characters towards the limit
            string = string.replaceAll("\n", "\u0007\u0007");
            if (string.length() > editText.characterLimit) {
                String subString = string.substring(0, editText.characterLimit);
                int length = 0;
                for (int index = 0; index < subString.length(); index++) {
                    if (subString.charAt(index) == '\u0007') {
                        length++;
                    }
                }
                int extra = (length + 1) / 2;
                subString = s.toString().substring(0, editText.characterLimit - extra);
                editText.editText.setText(subString);
                editText.editText.setSelection(subString.length());
            } else {
                editText.counterTextView.setText(String.valueOf(string.length()) + "/" + String.valueOf(editText.characterLimit));
            }
        }
    }
}
