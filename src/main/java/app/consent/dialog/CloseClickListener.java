/*
 * Closes the consent confirmation dialog when the close control is tapped, by dismissing the
 * owning fragment.
 */
package app.consent.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
  public final ConsentConfirmDialog fragment;

  public CloseClickListener(ConsentConfirmDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    fragment.dismiss();
  }
}
