/*
 * Exit-button handler for FulfilmentExitDialogFragment. It logs an "exited fulfilment" analytics
 * event through the dialog's tracker and event builder, finishes the host activity, and then
 * dismisses the dialog.
 */
package app.lifecycle;

import android.view.View;

public final class ExitFulfilmentClickListener implements View.OnClickListener {
    public final FulfilmentExitDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        FulfilmentExitDialogFragment dialog = this.dialog;

        dialog.tracker
                .logEvent2(dialog.eventBuilder
                        .start("patient - prescriptions - exited fulfilment")
                        .build()
                );

        // The activity is fetched while the dialog fragment is still attached. requireActivity
        // throws if the fragment has no activity.
        dialog.requireActivity()
                .finish();

        dialog.dismiss();
    }

    public ExitFulfilmentClickListener(FulfilmentExitDialogFragment dialog) {
        this.dialog = dialog;
    }
}
