/*
 * Click listener that dismisses the held dialog; isShowing guards against dismissing a dialog that
 * is already gone.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
