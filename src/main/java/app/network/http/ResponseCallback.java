package app.network.http;

/**
 * Callback for a http request task.
 *
 * @param <T> Type of the value returned.
 */
public interface ResponseCallback<T> {
    void onSuccess(T result);

    /**
     * Failures arrive as message text, not as an exception.
     */
    void onError(String message);

    void onNoNetworkError();
}
