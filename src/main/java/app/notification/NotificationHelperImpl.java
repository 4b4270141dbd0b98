/*
 * Concrete helper that stores the given context both in its own field and in the inherited field
 * the builders read.
 */
package app.notification;

import android.content.Context;

public final class NotificationHelperImpl extends NotificationHelper {

    public NotificationHelperImpl(Context context) {
        appContext = context;
        this.context = context;
    }

    public Context appContext;


}
