/*
 * Click listener that dismisses its dialog; the isShowing check makes a click on an already hidden
 * dialog do nothing.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DialogBackListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public DialogBackListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
