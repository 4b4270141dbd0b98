package app.waitingroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;

/**
 * Back closes the dialog the same way the close button does. Only Back is consumed; other keys
 * reach the dialog itself.
 */
public final class MicDialogKeyListener implements DialogInterface.OnKeyListener {

    public final WaitingRoomMicActivity activity;

    public final Dialog dialog;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        WaitingRoomMicActivity activity = this.activity;
        Dialog dialog = this.dialog;
        // This runs on both key-down and key-up of back; the second dismiss has no effect.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            activity.skipTextView.setVisibility(android.view.View.VISIBLE);
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public MicDialogKeyListener(WaitingRoomMicActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
