/*
 * In-memory key-value store behind the ReactiveStore interface, backed by a synchronized HashMap,
 * with a lazily created shared instance. get and put are unchecked, so callers must read a key
 * back as the type they wrote. observe and flow adapt a key to RxJava through StoreBridge.
 * loadTimezones serves the cached timezone map, or runs TimezonesTask on the thread pool and
 * caches its result.
 */
package app.booking2;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.syrolio.webservice.entities.DcaPlanBenefit;
import com.syrolio.webservice.entities.DcaTimezone;
import com.perkbox.medical.R;

import app.network.http.ResponseCallback;
import app.network.task.TimezonesTask;
import app.store.ReactiveStore;
import app.store.StoreBridge;
import app.ui.tags.SuccessListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserSessionCache implements ReactiveStore {

    public static UserSessionCache instance;

    public final Map<String, Object> cache;

    public UserSessionCache() {
        cache = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards. The
     * constructor stays public, so other instances with their own maps can still be created.
     */
    public static UserSessionCache getInstance() {

        if (instance == null) {
            instance = new UserSessionCache();
        }

        return instance;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void put(String key, T value) {

        // Putting null keeps the key with a null value, which get returns as null; session code
        // clears entries this way.
        cache.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) cache.get(key);
    }

    public ArrayList<DcaPlanBenefit> getBenefits() {
        // Assumes the benefits were stored as an ArrayList; any other List type throws
        // ClassCastException.
        return (ArrayList<DcaPlanBenefit>) cache.get("benefits");
    }

    public void loadTimezones(final Context context, final SuccessListener<Map<String, List<DcaTimezone>>> callback) {

        final Map<String, List<DcaTimezone>> savedTimezones = (Map<String, List<DcaTimezone>>) cache.get("timezones");

        // A null or empty cached map counts as a miss and starts a new TimezonesTask, so an empty
        // map is never returned from cache.
        if (savedTimezones != null && savedTimezones.size() != 0)
            callback.onSuccess(savedTimezones);
        else {
            new TimezonesTask(new ResponseCallback() {
                @Override
                public void onSuccess(Object o) {
                    Map<String, List<DcaTimezone>> timezones = (Map<String, List<DcaTimezone>>) o;
                    // A null result is neither cached nor reported, so in that case the callback
                    // is never called.
                    if (timezones != null) {
                        cache.put("timezones", timezones);
                        callback.onSuccess(timezones);
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors only show a toast, and the success callback is not called.
                    DateUtils.showServerErrorToast(context);
                }

                @Override
                public void onNoNetworkError() {
                    // The context must be an Activity for this cast. The toast is skipped when the
                    // activity has no content root.
                    if (DateUtils.getContentRoot((Activity) context) != null) {
                        DateUtils.showErrorToast(context, DateUtils.getContentRoot((Activity) context),
                                                 context.getResources().getString(R.string.no_internet_connection_error_message), false);
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public Observable observe(String key) {
        return StoreBridge.toObservable(this, key);
    }

    @Override
    public io.reactivex.Maybe flow(String key) {
        return StoreBridge.toFlowable(this, key);
    }
}
