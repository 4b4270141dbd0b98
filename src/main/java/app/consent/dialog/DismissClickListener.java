/*
 * Dismisses the consent confirmation dialog when the go-back button is tapped, without sending any
 * consent decision.
 */
package app.consent.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
  public final ConsentConfirmDialog fragment;

  public DismissClickListener(ConsentConfirmDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.dismiss();
  }
}
