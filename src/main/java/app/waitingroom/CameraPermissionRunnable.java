/*
 * Asks for the camera permission from the waiting room camera test. When Android says a rationale
 * should be shown, it builds an explanation dialog whose OK button goes to
 * CameraPermissionClickListener; otherwise it requests the permission from the system directly.
 */
package app.waitingroom;

import android.app.Dialog;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.perkbox.medical.R;

import app.booking2.CameraPermissionClickListener;
import app.booking2.DialogFactory;
import app.lifecycle.SessionLifecycleCallbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public final class CameraPermissionRunnable implements Runnable {

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        String title = activity.getResources().getString(R.string.waiting_room_camera_permission_title);
        String message = activity.getResources().getString(R.string.waiting_room_camera_permission_message);
        // The static login-check flag is cleared before either branch, so it is false whichever
        // prompt follows.
        SessionLifecycleCallbacks.shouldCheckLogin = false;
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
            Dialog dialog = DialogFactory.createPermissionDialog(activity, title, message);
            dialog.findViewById(R.id.ok_btn).setOnClickListener(new CameraPermissionClickListener(dialog, activity));
        } else {
            // Request code 100 is what the activity's onRequestPermissionsResult receives for this
            // request.
            ActivityCompat.requestPermissions(activity, new String[] {"android.permission.CAMERA"}, 100);
        }

    }

    public CameraPermissionRunnable(WaitingRoomCameraActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomCameraActivity activity;
}
