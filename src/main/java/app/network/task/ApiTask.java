/*
 * Runs one HTTP request per task on an AsyncTask background thread and reports the outcome to a
 * ResponseCallback on the main thread. Subclasses build url from the ApiEndpoint annotation plus
 * appendPath or appendQuery. Then, in doInBackground, they call checkNetwork and a helper such as
 * fetchOrNull. Errors are recorded in failed and errorMessage rather than thrown, and
 * onPostExecute reads them with networkAvailable to pick the callback method.
 */
package app.network.task;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;

import api.network.ApiConstants;
import app.booking2.DateUtils;
import app.common.util.helpers.ActivityLauncher;
import g.a.n1.annotation.ApiEndpoint;
import app.network.http.HttpHelper;
import app.network.http.HttpResponse;
import app.network.http.ResponseCallback;
import app.patientapi.GsonHelper;
import app.patientapi.MedicalHistoryClient;
import com.syrolio.DcaApplication;
import com.syrolio.webservice.entities.DcaResponseResult;
import com.google.gson.reflect.TypeToken;
import net.quavotia.ApiException;
import net.quavotia.IoWrapperException;

import java.io.IOException;

/**
 * Wrapper for API calls. Executes given request in background thread and handles callback on
 * resulting value.
 */
public abstract class ApiTask<T> extends AsyncTask<Void, Integer, T> {
    public GsonHelper jsonMapper = GsonHelper.getInstance();
    public String url;               // the url used by the client

    /**
     * Must describe the full generic T for fetch to parse. The callback constructors reset it to
     * null, so subclasses assign it after calling super.
     */
    public TypeToken<T> typeToken;

    public ResponseCallback<T> callback;
    /**
     * getClass() is the runtime subclass, so this names the concrete task, e.g. "TimezonesTask".
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Starts true and is changed in this class only by checkNetwork.
     */
    public boolean networkAvailable = true;

    /**
     * Set only by setError; writing errorMessage directly leaves it false.
     */
    public boolean failed = false;
    public Object extra;         //Extra payload
    public String errorMessage = null;
    public String appSource = "21";

    public ApiTask() {
    }

    public T runSync() throws IoWrapperException {
        return fetch(false);
    }

    public T fetch(boolean noCache) throws IoWrapperException {
        T json = null;
        HttpResponse response;

        try {
            // reads the client singleton before the request is sent
            MedicalHistoryClient client = MedicalHistoryClient.instance;
            // IO failures are rethrown with the concrete class name in the message, e.g.
            // "TimezonesTask GET request failed".
            response = HttpHelper.getJson(url, null, noCache, appSource);
        } catch (IOException e) {
            String method = getClass().getSimpleName();
            throw new IoWrapperException(String.format("%s GET request failed", method), e);
        }

        if (typeToken == null) {
            String.format("typeToken should be initialized in %s constructor to execute GET Request", tag);
        }

        // Success with a body is parsed into T, and success without one returns null. A failure
        // with a body throws, while a failure without a body returns null with no exception.
        if (response.isSuccessful()) {
            if (response.body != null) {
                json = jsonMapper.fromJsonType(response.body, typeToken);
            }

            if (json != null) {
                String.format("%s success", tag);
            } else {
                String.format("%s error", tag);
            }
        } else if (response.body != null) {
            throw new IoWrapperException(String.format("%s error", tag), new NetworkErrorException());
        }

        return json;
    }

    public DcaResponseResult postRequest(Object value) throws ApiException {
        HttpResponse response = MedicalHistoryClient.getInstance().sendRequest(url, value, false, ApiConstants.putMethod);
        return parseResult(response);
    }

    /**
     * Appends a query key-value pair to current url.
     */
    public void appendQuery(String key, String value) {
        // Re-serialises url each time, so calls chain: ("appointmentId", "42") on
        // .../exitBookingProcess gives .../exitBookingProcess?appointmentId=42. A null value
        // leaves url unchanged.
        Uri.Builder uri = Uri.parse(url).buildUpon();

        if (value != null) {
            uri.appendQueryParameter(key, value);
        }

        url = uri.toString();
    }

    /**
     * Appends a path segment to current url.
     */
    public void appendPath(String path) {
        // Uri.Builder encodes the segment, so "a/b" becomes one segment a%2Fb; a null path leaves
        // url unchanged.
        Uri.Builder uri = Uri.parse(url).buildUpon();

        if (path != null) {
            uri.appendPath(path);
        }

        url = uri.toString();
    }

    /**
     * Checks whether a connected network is available and stores the result in
     * {@link #networkAvailable}.
     */
    public void checkNetwork() {
        boolean networkAvailable = true;
        Context ctx = DcaApplication.getAppContext();
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            networkAvailable = networkInfo != null && networkInfo.isConnected();
        }

        this.networkAvailable = networkAvailable;
    }

    /**
     * Turns fetch failures into setError so they reach onError, and returns null in that case;
     * postOrNull does the same for postRequest.
     */
    public T fetchOrNull() {
        T json = null;

        try {
            json = runSync();
        } catch (IoWrapperException e) {
            setError(e.getMessage());
        }

        return json;
    }

    public DcaResponseResult postOrNull(Object obj) {
        DcaResponseResult result = null;

        try {
            result = postRequest(obj);
        } catch (ApiException e) {
            setError(e.getMessage());
        }

        return result;
    }

    /**
     * Parses result from save operations.
     */
    public final DcaResponseResult parseResult(HttpResponse resp) throws ApiException {
        // A successful status gives createResult(true). A failed response with a body goes to
        // parseValidationResponse, and one without a body gives createResult(false).
        if (resp.isSuccessful()) {
            return ActivityLauncher.createResult(true);
        }

        if (resp.body != null) {
            return DateUtils.parseValidationResponse(resp.body);
        }

        return ActivityLauncher.createResult(false);
    }

    /**
     * Reads URL annotation of current {@link #getClass() class} and assigns it to {@link #url}.
     */
    public final void readUrlAnnotation() {
        Class<? extends ApiTask> clazz = getClass();

        if (clazz.isAnnotationPresent(ApiEndpoint.class)) {
            ApiEndpoint annotation = clazz.getAnnotation(ApiEndpoint.class);
            this.url = annotation.url();
        }
    }

    /**
     * onPostExecute checks failed before using the value, so any returned result is ignored once
     * this is called.
     */
    public void setError(String errorMessage) {
        failed = true;
        this.errorMessage = errorMessage;
    }

    @Override
    public void onPostExecute(T result) {
        super.onPostExecute(result);

        // Network state wins over failure: an offline task gets onNoNetworkError even when failed
        // is set, and onSuccess may receive null.
        if (networkAvailable) {
            if (failed) {
                callback.onError(errorMessage);
            } else {
                callback.onSuccess(result);
            }
        } else {
            callback.onNoNetworkError();
        }
    }

    /**
     * Instantiates a new {@link ApiTask}, which calls {@link ResponseCallback#onSuccess} method of
     * given {@code callback} and passes the returned value.
     */
    public ApiTask(ResponseCallback<T> callback) {
        this.callback = callback;

        // Runs before any subclass code, so subclass constructors can append to url immediately
        // after super.
        readUrlAnnotation();

        typeToken = null;
    }

    public ApiTask(ResponseCallback<T> callback, Object extra) {
        this.callback = callback;

        readUrlAnnotation();

        typeToken = null;
        this.extra = extra;
    }
}
