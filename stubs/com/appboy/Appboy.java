// Stand-in for the Braze (Appboy) marketing SDK's entry point: called members only. It keeps the
// current user and the logged custom events in memory and sends nothing anywhere.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.support.AppboyLogger;

import java.util.ArrayList;
import java.util.List;

public class Appboy {
    public static final String w = AppboyLogger.getAppboyLogTag(Appboy.class);
    /** The live singleton, or null before the first getInstance. */
    public static volatile Appboy z;
    /** TRUE while the singleton is live. */
    public static volatile Boolean G;

    public final Context context;
    public final List<String> loggedEventNames = new ArrayList<>();
    public final List<AppboyProperties> loggedEventProperties = new ArrayList<>();
    public AppboyUser currentUser = new AppboyUser(null);

    public Appboy(Context context) {
        this.context = context;
    }

    public static Appboy getInstance(Context context) {
        synchronized (Appboy.class) {
            if (z == null) {
                z = new Appboy(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                G = Boolean.TRUE;
            }
            return z;
        }
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        synchronized (loggedEventNames) {
            loggedEventNames.add(eventName);
            loggedEventProperties.add(properties);
        }
        AppboyLogger.d(w, "Custom event logged: " + eventName);
    }

    public void changeUser(String userId) {
        if (userId == null || userId.trim().isEmpty()) {
            AppboyLogger.w(w, "Cannot change the user to a null or blank id.");
            return;
        }
        if (!userId.equals(currentUser.userId)) {
            currentUser = new AppboyUser(userId);
        }
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    /** Nothing is sent: the pending custom events are dropped as if they had been flushed. */
    public void requestImmediateDataFlush() {
        synchronized (loggedEventNames) {
            loggedEventNames.clear();
            loggedEventProperties.clear();
        }
    }
}
