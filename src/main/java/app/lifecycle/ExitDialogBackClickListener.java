/*
 * Back-button handler for FulfilmentExitDialogFragment that only dismisses the dialog. Unlike
 * ExitFulfilmentClickListener, it leaves the host activity running.
 */
package app.lifecycle;

import android.view.View;

public final class ExitDialogBackClickListener implements View.OnClickListener {
    public final FulfilmentExitDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public ExitDialogBackClickListener(FulfilmentExitDialogFragment dialog) {
        this.dialog = dialog;
    }
}
