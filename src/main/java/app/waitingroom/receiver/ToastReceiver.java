/*
 * Passes the "toastMessage" string extra of each non-null broadcast to the ActionMessageListener.
 */
package app.waitingroom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.messaging.ActionMessageListener;

public class ToastReceiver extends BroadcastReceiver {

    public ActionMessageListener listener;

    public ToastReceiver(ActionMessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, and that null is passed on
            // unchanged.
            String message = intent.getStringExtra("toastMessage");
            listener.onActionMsgReceived(message);
        }
    }
}
