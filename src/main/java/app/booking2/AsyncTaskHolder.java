/*
 * Holds one TriageQuestionTask so that it can be cancelled. cancelAll cancels it with interruption
 * when the field is set. cancelTask hands a given task to TaskCanceller, with this holder as the
 * owner.
 */
package app.booking2;

import android.os.AsyncTask;

import app.ui.tags.NoNetworkListener;
import app.network.task.TriageQuestionTask;

public class AsyncTaskHolder implements ReferralContract
{
    public TriageQuestionTask task;
    public NoNetworkListener callback;

    public AsyncTaskHolder(NoNetworkListener callback)
    {
        this.callback = callback;
    }

    @Override
    public void cancelAll()
    {
        AsyncTask task = this.task;

        if(task != null)
            task.cancel(true);
    }

    @Override
    public void cancelTask(AsyncTask task)
    {
        TaskCanceller.cancelTask(this, task);
    }
}
