/*
 * Click listener holding an ExitPaymentDialogFragment reference; its handler reads nothing from
 * the fragment or the clicked view.
 */
package app.dialog;

import android.view.View;

public final class NullCheckClickListener implements View.OnClickListener {
  public final ExitPaymentDialogFragment target;

  public NullCheckClickListener(ExitPaymentDialogFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Always throws a NullPointerException.
    throw null;
  }
}
