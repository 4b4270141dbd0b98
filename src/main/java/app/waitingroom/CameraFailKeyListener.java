/*
 * Handles keys on the camera-failure dialog: the back key closes it and reveals the skip view,
 * matching what the close button does.
 */
package app.waitingroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class CameraFailKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Only back is consumed.
        if (keyCode == 4) {
            this.dialog.dismiss();
            this.skipView.setVisibility(View.VISIBLE);
        }

        // Any other key returns false, so the dialog keeps its default handling for it.
        return keyCode == 4;
    }

    public CameraFailKeyListener(Dialog dialog, TextView skipView) {
        this.dialog = dialog;
        this.skipView = skipView;
    }

    public final Dialog dialog;
    public final TextView skipView;
}
