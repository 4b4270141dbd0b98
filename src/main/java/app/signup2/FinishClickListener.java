/*
 * Click listener that closes the create-account activity by calling finish on it.
 */
package app.signup2;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final CreateAccountActivity activity;

    public FinishClickListener(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
