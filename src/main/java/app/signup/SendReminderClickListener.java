/*
 * Sends an activation code reminder when the entered email validates. It logs a renamed analytics
 * event, shows the loader, and runs an ActivationCodeReminderTask whose reply reaches
 * ReminderCallback. An invalid email stops it after the check.
 */
package app.signup;

import android.os.AsyncTask;
import android.view.View;

import com.syrolio.activities.signup.CodeReminderActivity;
import com.syrolio.webservice.entities.DcaActivationCodeReminder;

import analytics.braze.BrazeUserUpdater;
import analytics.braze.events.DefaultEvent;
import app.booking2.CallbackAdapter;
import app.booking2.CallbackHolder;
import app.booking2.DateUtils;
import app.network.task.ActivationCodeReminderTask;

public final class SendReminderClickListener implements View.OnClickListener {
    public final CodeReminderActivity activity;

    @Override
    public final void onClick(View view) {
        CodeReminderActivity activity = this.activity;
        if (DateUtils.validateEmail(activity.emailEditText)) {
            String selectedValue = activity.emailEditText.getSelectedValue();
            BrazeUserUpdater braze = activity.overlayController;
            DefaultEvent builder = activity.overlayHelper;
            builder.renameEvent("sign up - requested activation code reminder");
            braze.logEvent(builder.event);
            DcaActivationCodeReminder reminder = new DcaActivationCodeReminder();
            reminder.setEmail(selectedValue);
            activity.loaderManager.show(activity);
            // The task is stored in the holder's presenter field before it runs, and it replaces
            // any earlier one. THREAD_POOL_EXECUTOR lets it run in parallel with other AsyncTasks
            // instead of queuing on the default serial executor.
            CallbackHolder requestPresenter = activity.emailRequestPresenter;
            // The email is passed along so both the success and error paths can record it.
            ReminderCallback callback = new ReminderCallback(activity, selectedValue);
            (requestPresenter.presenter = new ActivationCodeReminderTask(reminder, new CallbackAdapter(requestPresenter, callback)))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public SendReminderClickListener(CodeReminderActivity codeReminderActivity) {
        this.activity = codeReminderActivity;
    }
}
