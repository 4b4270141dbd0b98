/*
 * Supplies timezone lists grouped by region code and keeps them in a ReactiveStore under the key
 * "timezones". loadTimezones answers from that store when it holds a non-empty map. Otherwise it
 * starts a TimezonesTask whose success fills the store before calling back. getTimezones reads the
 * same entry as a Single, filterTimezones picks one region's list, and cancelAll stops the latest
 * loading task.
 */
package app.booking2;

import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaTimezone;

import app.lifecycle.NavigationKt;
import app.webservice.api.ReferenceDataApi;
import app.ui.tags.NoNetworkListener;
import app.ui.tags.ResponseCallback;
import app.network.task.TimezonesTask;
import app.appointment.binding.SchedulerProvider;
import app.store.ReactiveStore;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TimezoneRepositoryImpl implements TimezoneService {
    public ReactiveStore cache;
    public NoNetworkListener errorHandler;
    /**
     * Holds only the most recent loading task; an earlier one can no longer be reached for
     * cancellation.
     */
    public TimezonesTask timezoneTask;
    public final ReferenceDataApi timezoneApi;
    public final SchedulerProvider schedulers;

    public TimezoneRepositoryImpl(
            ReactiveStore cache,
            ReferenceDataApi timezoneApi,
            SchedulerProvider schedulers,
            NoNetworkListener errorHandler
    ) {
        this.cache = cache;
        this.timezoneApi = timezoneApi;
        this.schedulers = schedulers;
        this.errorHandler = errorHandler;
    }

    @Override
    public void cancelAll() {
        if (null != timezoneTask) {
            timezoneTask.cancel(true);
        }
    }

    @Override
    public void loadTimezones(ResponseCallback<Map<String, List<DcaTimezone>>> callback) {
        var cachedData = (Map<String, List<DcaTimezone>>) cache.get("timezones");
        // A cached but empty map fails this check, so an empty server answer is stored, yet every
        // later call still goes to the server.
        if (org.apache.commons.collections4.MapUtils.isNotEmpty(cachedData)) {
            callback.onResponse(cachedData);
            return;
        }

        // No timezones cached, go to the server to retrieve them
        timezoneTask = new TimezonesTask(new app.network.http.ResponseCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, List<DcaTimezone>> timezones = (Map<String, List<DcaTimezone>>) object;
                // A null result stops here without calling back at all, so the caller hears
                // nothing. The map is stored before the callback runs, so code run by the callback
                // already finds it cached.
                if (null != timezones) {
                    cache.put("timezones", timezones);
                    callback.onResponse(timezones);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onNoNetworkError() {
                // No-network failures go to the shared listener instead of the caller's callback.
                errorHandler.onNoNetworkError();
            }
        });
        timezoneTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public Single<Map<String, List<DcaTimezone>>> getTimezones() {
        // singleOrError needs the stored stream to complete with exactly one value. None or more
        // than one becomes an error, which ErrorRetryMapper turns into a replacement Single.
        return cache.observe("timezones")
                .singleOrError()
                .onErrorResumeNext(new ErrorRetryMapper(this))
                .observeOn(schedulers.getMainScheduler());
    }

    @Override
    public List<DcaTimezone> filterTimezones(
            String regionCode,
            Map<String, List<DcaTimezone>> timezones
    ) {
        List<DcaTimezone> filteredTimezones = new ArrayList<>();

        // Example: with {"GB": [a, b]} and region "GB", the stored list [a, b] comes back. Region
        // "US", a null or empty region, or an empty map all give an empty list.
        if (org.apache.commons.collections4.MapUtils.isNotEmpty(timezones)
                && NavigationKt.isNotNullOrEmpty(regionCode)
        ) {
            filteredTimezones = timezones.get(regionCode);
        }

        // Map.get returns null for a region that is not present, hence this fallback to the
        // immutable empty list.
        return null != filteredTimezones ? filteredTimezones : Collections.<DcaTimezone>emptyList();
    }

    @Override
    public void cancelTask(AsyncTask task) {
        // Delegates to TaskCanceller with this repository as the first argument.
        TaskCanceller.cancelTask(this, task);
    }
}
