/*
 * Leaves the camera test screen: dismisses the given dialog if it is still showing, then finishes
 * the activity.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;

public final class CameraExitClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        // Dismissing first keeps a dialog window from staying attached to an activity that is
        // finishing.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.activity.finish();
    }

    public CameraExitClickListener(WaitingRoomCameraActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final WaitingRoomCameraActivity activity;
    public final Dialog dialog;
}
