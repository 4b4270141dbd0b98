/*
 * Asks for the record-audio permission from the microphone test. If Android reports that a
 * rationale should be shown, it builds an explanation dialog and wires its OK button to
 * AudioPermissionClickListener; otherwise it makes the system permission request directly.
 */
package app.waitingroom;

import android.app.Dialog;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;
import com.perkbox.medical.R;

import app.booking2.AudioPermissionClickListener;
import app.booking2.DialogFactory;
import app.lifecycle.SessionLifecycleCallbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public final class MicPermissionRunnable implements Runnable {

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        String title = activity.getResources().getString(R.string.waiting_room_mic_permission_title);
        String message = activity.getResources().getString(R.string.waiting_room_mic_permission_message);
        // Cleared before the branch, so the static login check is off for both prompts.
        SessionLifecycleCallbacks.shouldCheckLogin = false;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
            Dialog dialog = DialogFactory.createPermissionDialog(activity, title, message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new AudioPermissionClickListener(dialog, activity));
        } else {
            // Request code 200 is what the activity's onRequestPermissionsResult receives for this
            // request.
            ActivityCompat.requestPermissions(activity, new String[] {"android.permission.RECORD_AUDIO"}, 200);
        }

    }

    public MicPermissionRunnable(WaitingRoomMicActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomMicActivity activity;
}
