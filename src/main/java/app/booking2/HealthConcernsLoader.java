/*
 * Loads the list of health concerns and keeps it in the shared ReactiveStore under
 * "healthConcerns". fetchHealthConcerns answers synchronously from the store when it holds a list.
 * Otherwise it starts a FetchHealthConcernsTask on the thread pool and keeps it in loadTask, so
 * that cancelAll can cancel it with interruption. No-network failures go to the listener given at
 * construction; other errors go to the per-call callback.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaHealthConcern;

import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.network.task.FetchHealthConcernsTask;
import app.store.ReactiveStore;

import java.util.ArrayList;
import java.util.List;

public class HealthConcernsLoader implements HealthConcernsRepository
{

    public final ReactiveStore cache;
    /**
     * Replaced on every fetch, so cancelAll reaches only the most recent task.
     */
    public FetchHealthConcernsTask loadTask;
    public NoNetworkListener callback;

    public HealthConcernsLoader(ReactiveStore cache, NoNetworkListener callback)
    {
        this.callback = callback;
        this.cache = cache;
    }

    @Override
    public void cancelAll()
    {
        AsyncTask task = this.loadTask;
        if(task != null)
            task.cancel(true);
    }

    public void fetchHealthConcerns(final ResponseCallback<List<DcaHealthConcern>> responseCallback)
    {
        List<DcaHealthConcern> cachedConcerns = (List<DcaHealthConcern>) cache.get("healthConcerns");
        // With a null responseCallback a cached list is ignored and a new fetch still starts.
        if(cachedConcerns != null && responseCallback != null)
        {
            responseCallback.onResponse(cachedConcerns);
            return;
        }

        this.loadTask = new FetchHealthConcernsTask(new app.network.http.ResponseCallback()
        {
            @Override
            public void onSuccess(Object response)
            {
                List<DcaHealthConcern> dcaHealthConcerns = (ArrayList<DcaHealthConcern>) response;
                // The result is cached only when a callback is present, and only after it has been
                // delivered. A fetch with no callback therefore leaves the store empty.
                if(responseCallback != null)
                {
                    responseCallback.onResponse(dcaHealthConcerns);
                    cache.put("healthConcerns", dcaHealthConcerns);
                }
            }

            @Override
            public void onError(String error)
            {
                if(responseCallback != null)
                    responseCallback.onError(error);
            }

            @Override
            public void onNoNetworkError()
            {
                callback.onNoNetworkError();
            }
        });

        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void cancelTask(AsyncTask task)
    {
        TaskCanceller.cancelTask(this, task);
    }

}
