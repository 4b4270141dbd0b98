/*
 * Cancels the dialog owned by an ExitPaymentDialogFragment on click; the null check skips clicks
 * that arrive while the fragment has no dialog.
 */
package app.dialog;

import android.view.View;

public final class CancelFragmentClickListener implements View.OnClickListener {
    public final ExitPaymentDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        if (this.fragment.getDialog() != null) {
            this.fragment.getDialog().cancel();
        }
    }

    public CancelFragmentClickListener(ExitPaymentDialogFragment fragment) {
        this.fragment = fragment;
    }
}
