package app.booking2;

import android.os.AsyncTask;

import app.network.task.AcceptTermsTask;
import app.network.task.UpdatedTermsTask;
import app.ui.tags.NoNetworkListener;

/**
 * Holds the terms tasks of the appointments screen so that they can be cancelled with the screen.
 * No-network errors of its tasks go to dataSource.
 */
public class ReferralListPresenter implements ReferralListContract, UpdatedTermsReceiver {

    public NoNetworkListener dataSource;
    public AcceptTermsTask resultTask;
    public UpdatedTermsTask termsTask;

    public ReferralListPresenter(NoNetworkListener dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void cancelAll() {
        cancelTask(resultTask);
        cancelTask(termsTask);
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
