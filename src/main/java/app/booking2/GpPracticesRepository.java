/*
 * Loads the NHS GP practice list, answering from the ReactiveStore entry "nhsGpList" when that
 * entry holds at least one practice. Otherwise it runs a FetchGpPracticesTask on the AsyncTask
 * thread pool, and the results reach the caller through NhsGpListCallback. The NoNetworkListener
 * given to the constructor is what GpPracticesResultCallback reports a missing network to.
 * cancelAll passes both task fields to TaskCanceller.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaNhsGpPracticesList;

import app.network.task.FetchGpPracticesTask;
import app.network.task.UpdateGpPracticeDetailsTask;
import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;

public class GpPracticesRepository implements CancellableBooking {
    public ReactiveStore cache;
    public UpdateGpPracticeDetailsTask nhsGpTask;
    public FetchGpPracticesTask gpPracticesTask;
    public NoNetworkListener callback;

    public GpPracticesRepository(ReactiveStore cache, NoNetworkListener callback) {
        this.cache = cache;
        this.callback = callback;
    }

    public void fetchGpPractices(final ResponseCallback<DcaNhsGpPracticesList> callback) {
        DcaNhsGpPracticesList cachedGpList = (DcaNhsGpPracticesList) cache.get("nhsGpList");
        // A cached list whose practices are null or empty counts as a miss and forces a fresh
        // fetch; on a hit the callback runs synchronously on the calling thread.
        if (cachedGpList != null && cachedGpList.getGpPractices() != null && cachedGpList.getGpPractices().size() > 0) {
            callback.onResponse(cachedGpList);
        } else {
            // The task is kept in a field so cancelAll can reach it; a later call replaces the
            // reference to any earlier task.
            gpPracticesTask = new FetchGpPracticesTask(new NhsGpListCallback(this, callback));
            gpPracticesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void cancelAll() {
        cancelTask(nhsGpTask);
        cancelTask(gpPracticesTask);
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
