/*
 * Receives either a request's typed result or its error message.
 */
package app.ui.tags;

public interface ResponseCallback<T> {
    void onResponse(T responseOutput);
    void onError(String message);
}
