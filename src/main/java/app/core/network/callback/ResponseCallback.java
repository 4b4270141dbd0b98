package app.core.network.callback;

/**
 * The listener side of a request (onResponse / onError) under this package's name; it is the same
 * contract as {@link app.ui.tags.ResponseCallback}, so it can be passed wherever that is taken.
 */
public interface ResponseCallback<T> extends app.ui.tags.ResponseCallback<T> {
}
