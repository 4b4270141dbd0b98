/*
 * Closes the camera-failure dialog from its close button, then makes the given skip view visible;
 * CameraFailKeyListener does the same for the back key.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class CameraFailCloseListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.skipView.setVisibility(View.VISIBLE);
    }

    public CameraFailCloseListener(Dialog dialog, TextView skipView) {
        this.dialog = dialog;
        this.skipView = skipView;
    }

    public final Dialog dialog;
    public final TextView skipView;

}
