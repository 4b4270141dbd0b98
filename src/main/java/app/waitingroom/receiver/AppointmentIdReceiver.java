/*
 * Forwards the "apptId" string extra of each broadcast to the MessageReceiver given at
 * construction.
 */
package app.waitingroom.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.messaging.MessageReceiver;

public class AppointmentIdReceiver extends BroadcastReceiver {

    public MessageReceiver listener;

    public AppointmentIdReceiver(MessageReceiver listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get extra data included in the Intent
        Bundle extras = intent.getExtras();
        String hubMsg = null;
        // With no extras, hubMsg stays null and the listener is still called with null, so it must
        // accept a missing id.
        if (extras != null) {
            hubMsg = extras.getString("apptId");
        }
        this.listener.onMsgReceived(hubMsg);
    }
}
