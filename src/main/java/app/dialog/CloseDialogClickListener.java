/*
 * Dismisses any given Dialog on click, checking isShowing first so a tap on an already closed
 * dialog does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseDialogClickListener(Dialog target) {
        this.target = target;
    }
}
