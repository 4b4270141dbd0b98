/*
 * Finishes the code reminder screen on click. This is the same action as
 * ReminderBackClickListener, attached as a separate listener.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.CodeReminderActivity;

public final class ReminderCloseClickListener implements View.OnClickListener {
    public final CodeReminderActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ReminderCloseClickListener(CodeReminderActivity codeReminderActivity) {
        this.activity = codeReminderActivity;
    }
}
