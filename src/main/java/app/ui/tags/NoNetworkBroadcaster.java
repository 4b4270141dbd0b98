/*
 * Turns a no-network error into a local broadcast with the action "no-network-error". Only
 * receivers registered with this app's LocalBroadcastManager get it.
 */
package app.ui.tags;

import android.content.Intent;

public class NoNetworkBroadcaster implements NoNetworkListener {
    public final androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster;

    public NoNetworkBroadcaster(androidx.localbroadcastmanager.content.LocalBroadcastManager broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onNoNetworkError() {
        broadcaster.sendBroadcast(new Intent("no-network-error"));
    }
}
