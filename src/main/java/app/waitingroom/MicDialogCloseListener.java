/*
 * Close-button handler for the microphone-failure dialog. It dismisses the dialog if it is still
 * showing and then shows the skip text on the waiting-room mic screen.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;

public final class MicDialogCloseListener implements View.OnClickListener {

    public final WaitingRoomMicActivity activity;

    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        WaitingRoomMicActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // The isShowing check skips a dialog that is already gone, but the skip text is made
        // visible either way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        activity.skipTextView.setVisibility(View.VISIBLE);
    }

    public MicDialogCloseListener(WaitingRoomMicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
