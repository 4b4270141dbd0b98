/*
 * Click listener that cancels, rather than dismisses, the ExitPaymentDialogFragment's dialog, so
 * the dialog's cancel handling runs. It does nothing while the fragment has no dialog.
 */
package app.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelClickListener implements View.OnClickListener {
  public final ExitPaymentDialogFragment target;

  public DialogCancelClickListener(ExitPaymentDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    DialogFragment dialogFragment = this.target;
    if (dialogFragment.getDialog() != null) {
      dialogFragment.getDialog().cancel();
    }
  }
}
