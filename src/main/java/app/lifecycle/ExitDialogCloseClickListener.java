/*
 * Close-button handler for FulfilmentExitDialogFragment that only dismisses the dialog and leaves
 * the host activity running.
 */
package app.lifecycle;

import android.view.View;

public final class ExitDialogCloseClickListener implements View.OnClickListener {
    public final FulfilmentExitDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public ExitDialogCloseClickListener(FulfilmentExitDialogFragment dialog) {
        this.dialog = dialog;
    }
}
