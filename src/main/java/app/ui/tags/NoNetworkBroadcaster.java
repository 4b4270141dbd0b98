package app.ui.tags;

import android.content.Intent;

public class NoNetworkBroadcaster implements NoNetworkListener {
    public final v.t.a.a broadcaster;

    public NoNetworkBroadcaster(v.t.a.a broadcaster) {
        this.broadcaster = broadcaster;
    }

    @Override
    public void onNoNetworkError() {
        broadcaster.c(new Intent("no-network-error"));
    }
}
