/*
 * Click listener that closes the dialog it was given, but only while that dialog is showing, so
 * clicks after it has gone away do nothing.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        boolean showing = dialog.isShowing();
        if (showing) dialog.dismiss();
    }
}
