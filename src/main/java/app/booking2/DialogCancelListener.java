/*
 * Click listener that closes its dialog when clicked, and does nothing if the dialog is no longer
 * showing.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogCancelListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
