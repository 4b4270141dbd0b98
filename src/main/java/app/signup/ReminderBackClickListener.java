/*
 * Finishes the code reminder screen when the view it is attached to is clicked.
 */
package app.signup;

import android.view.View;

import com.syrolio.activities.signup.CodeReminderActivity;

public final class ReminderBackClickListener implements View.OnClickListener {
    public final CodeReminderActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ReminderBackClickListener(CodeReminderActivity codeReminderActivity) {
        this.activity = codeReminderActivity;
    }
}
