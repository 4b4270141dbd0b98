// Stand-in for the Amplitude analytics SDK (not served): stores a new user id, run on the client's
// log thread.
package com.amplitude.api;

public class SetUserIdTask implements Runnable {
    public final AmplitudeClient client;
    public final AmplitudeClient owner;
    public final boolean startNewSession;
    public final String userId;

    public SetUserIdTask(AmplitudeClient client, AmplitudeClient owner, boolean startNewSession, String userId) {
        this.client = client;
        this.owner = owner;
        this.startNewSession = startNewSession;
        this.userId = userId;
    }

    @Override
    public void run() {
        owner.userId = userId;
        if (owner.dbHelper != null) {
            owner.dbHelper.insertOrReplaceKeyValue("user_id", userId);
        }
    }
}
