/*
 * Dismisses a MessageOverlayDialog on click, but only while it is showing, so a late tap after
 * closing is ignored.
 */
package app.dialog;

import android.view.View;

public final class CloseSettingsDialogClickListener implements View.OnClickListener {
    public final MessageOverlayDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseSettingsDialogClickListener(MessageOverlayDialog target) {
        this.target = target;
    }
}
