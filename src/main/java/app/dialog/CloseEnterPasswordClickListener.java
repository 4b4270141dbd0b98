/*
 * Closes the EnterPasswordDialog from its close button, calling dismiss only while the dialog is
 * still showing.
 */
package app.dialog;

import android.view.View;

public final class CloseEnterPasswordClickListener implements View.OnClickListener {
    public final EnterPasswordDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseEnterPasswordClickListener(EnterPasswordDialog target) {
        this.target = target;
    }
}
