/*
 * Returns a GP practice name typed by hand. It reads the input field, returns the value with
 * RESULT_OK, hides the keyboard and closes the screen.
 */
package app.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class EnteredGpPracticeConfirmListener implements View.OnClickListener {

    public final ValidatedInputActivity activity;

    public EnteredGpPracticeConfirmListener(ValidatedInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ValidatedInputActivity activity = this.activity;
        Intent intent = new Intent();
        // The value is trimmed, so leading and trailing spaces never reach the caller, and it is
        // returned under enteredManuallyGpPractice.
        intent.putExtra("enteredManuallyGpPractice", activity.inputField.getSelectedValue().trim());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.hideKeyboard();
        activity.finish();
    }
}
