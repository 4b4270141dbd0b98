// Stand-in for the Amplitude analytics SDK (not served): the client's initialisation step, run on
// its log thread. It restores the stored user id unless one is given.
package com.amplitude.api;

import android.content.Context;

public class InitializeTask implements Runnable {
    public final AmplitudeClient client;
    public final Context context;
    public final String userId;
    public final AmplitudeClient owner;

    public InitializeTask(AmplitudeClient client, Context context, String userId, AmplitudeClient owner) {
        this.client = client;
        this.context = context;
        this.userId = userId;
        this.owner = owner;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (owner.initialized) {
                return;
            }
            if (userId != null) {
                owner.userId = userId;
                owner.dbHelper.insertOrReplaceKeyValue("user_id", userId);
            } else {
                owner.userId = owner.dbHelper.values.get("user_id");
            }
            owner.initialized = true;
        }
    }
}
