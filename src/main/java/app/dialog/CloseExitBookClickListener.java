/*
 * Closes the ExitBookApptDialog from its close button, calling dismiss only while the dialog is
 * showing.
 */
package app.dialog;

import android.view.View;

public final class CloseExitBookClickListener implements View.OnClickListener {
    public final ExitBookApptDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseExitBookClickListener(ExitBookApptDialog target) {
        this.target = target;
    }
}
