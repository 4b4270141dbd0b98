package app.booking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.syrolio.activities.appointment.BookAppointmentAddCardActivity;

// Inserts or removes the space after each group of four card digits
public class CardNumberFormatWatcher implements TextWatcher
{
    public final BookAppointmentAddCardActivity activity;

    public CardNumberFormatWatcher(BookAppointmentAddCardActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged (CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged (CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The view is rewritten through its EditText, and str is the value as read before any
        // rewrite.
        EditText myView = activity.numberEditText.getEditTextView();
        String str = activity.numberEditText.getSelectedValue();

        // Growing or equal length that reaches 4, 9 or 14 gets a trailing space. For example,
        // typing the fourth digit of '123' gives '1234 ', and the next group starts after it.
        if (activity.pendingCount <= str.length() && (str.length() == 4 || str.length() == 9 || str.length() == 14)) {
            myView.setText(str + " ");
            myView.setSelection(myView.getText().length());
        } else if (activity.pendingCount >= str.length() && (str.length() == 4 || str.length() == 9 || str.length() == 14)) {
            myView.setText(str.substring(0, str.length() - 1));
            myView.setSelection(myView.getText().length());
        }
        // pendingCount keeps this pass's length, so the next call can tell typing from deleting by
        // comparing against it.
        activity.pendingCount = str.length();
    }
}
