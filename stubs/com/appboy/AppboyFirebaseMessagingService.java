// Stand-in for the Braze (Appboy) marketing SDK's push handler: called members only. The stand-in
// shows no marketing pushes, so no message is taken over and each one is left to the app.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
