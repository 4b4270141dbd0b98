/*
 * Callback for requests that failed because no network was available.
 */
package app.ui.tags;

public interface NoNetworkListener {
    void onNoNetworkError();
}
