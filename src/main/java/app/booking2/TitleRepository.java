/*
 * Provides the title list, answering from the ReactiveStore entry "titles" when it is non-empty.
 * Otherwise it runs a TitlesTask on the AsyncTask thread pool, and the task's anonymous callback
 * stores the fetched list under "titles" before passing it on. Errors go to the caller's callback,
 * and a missing network goes to errorListener, which UnderEighteenTitlesCallback also uses.
 * cancelAll passes both task fields to TaskCanceller.
 */
package app.booking2;

import android.os.AsyncTask;

import app.appointment.binding.SchedulerProvider;
import app.network.task.TitlesAltTask;
import app.network.task.TitlesTask;
import app.store.ReactiveStore;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.webservice.api.ReferenceDataApi;

import com.syrolio.webservice.entities.DcaTitle;

import java.util.ArrayList;

public class TitleRepository implements CancellablePatient {
    public ReactiveStore cache;
    public NoNetworkListener errorListener;
    public SchedulerProvider dataSource;
    public ReferenceDataApi titleService;
    public TitlesTask titleTask;
    public TitlesAltTask titleUnderEighteenTask;

    public TitleRepository(ReactiveStore cache, ReferenceDataApi titleService, NoNetworkListener errorListener, SchedulerProvider dataSource) {
        this.cache = cache;
        this.titleService = titleService;
        this.errorListener = errorListener;
        this.dataSource = dataSource;
    }

    public void fetchTitles(final ResponseCallback<ArrayList<DcaTitle>> callback) {
        ArrayList<DcaTitle> titles = (ArrayList<DcaTitle>) cache.get("titles");
        // A null or empty cached list counts as a miss and triggers a fetch; on a hit the callback
        // runs synchronously on the calling thread.
        if (titles == null || titles.isEmpty()) {
            titleTask = new TitlesTask(new app.network.http.ResponseCallback() {
                @Override
                public void onSuccess(Object data) {
                    ArrayList<DcaTitle> result = (ArrayList<DcaTitle>) data;
                    // The list is cached before the caller is notified, so a fetchTitles call made
                    // from inside onResponse already finds it.
                    cache.put("titles", result);
                    callback.onResponse(result);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }

                @Override
                public void onNoNetworkError() {
                    errorListener.onNoNetworkError();
                }
            });
            // The task is kept in titleTask so cancelAll can cancel it; a repeated miss replaces
            // that reference with the new task.
            titleTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            callback.onResponse(titles);
        }
    }

    @Override
    public void cancelAll() {
        cancelTask(titleTask);
        cancelTask(titleUnderEighteenTask);
    }

    @Override
    public void cancelTask(AsyncTask task) {
        TaskCanceller.cancelTask(this, task);
    }
}
