/*
 * Callbacks a view implements to dismiss loaders and report client, server and timeout failures.
 */
package app.loader;

import app.ui.tags.NoNetworkListener;

/**
 * handles API error events
 */
public interface ErrorHandlingView extends NoNetworkListener {
    void dismissLoader();

    void onClientError(String message);

    void onServerError(String message);

    void onTimeout();
}
