/*
 * Stateless dialog button handler that just cancels the dialog. Its single shared INSTANCE can
 * serve any number of dialogs.
 */
package app.booking2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
