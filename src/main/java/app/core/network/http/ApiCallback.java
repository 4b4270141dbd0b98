package app.core.network.http;

/**
 * The task side of a request (onSuccess / onError / onNoNetworkError) under this package's name;
 * it is the same contract as {@link app.network.http.ResponseCallback}, so it can be handed to the
 * tasks that take that.
 */
public interface ApiCallback<T> extends app.network.http.ResponseCallback<T> {
}
