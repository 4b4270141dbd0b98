/*
 * Click listener that routes the close-cross tap to GetVerifiedDialog.exit(), which records the
 * toggle, logs an event and dismisses.
 */
package app.dialog;

import android.view.View;

public final class ExitSubmitClickListener implements View.OnClickListener {
  public final GetVerifiedDialog target;

  public ExitSubmitClickListener(GetVerifiedDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.exit();
  }
}
