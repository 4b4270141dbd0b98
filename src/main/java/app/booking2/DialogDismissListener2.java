/*
 * Click listener that dismisses its dialog. It checks isShowing() first, so a click on a dialog
 * that is already dismissed does nothing.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        Dialog dialog = this.dialog;

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
