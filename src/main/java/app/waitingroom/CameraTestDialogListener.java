/*
 * On click, creates the waiting-room dialog through DialogFactory and wires its end button to
 * CameraExitClickListener, which dismisses the dialog and finishes the camera test activity.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.perkbox.medical.R;

import app.booking2.DialogFactory;

public final class CameraTestDialogListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Dialog dialog = DialogFactory.createWaitingRoomDialog(this.activity);
        // The same dialog instance is passed in so the exit handler can dismiss it.
        dialog.findViewById(R.id.end_btn).setOnClickListener(
                new CameraExitClickListener(this.activity, dialog));

    }

    public CameraTestDialogListener(WaitingRoomCameraActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomCameraActivity activity;

}
