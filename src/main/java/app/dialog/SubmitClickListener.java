/*
 * Click listener that sends the back-button tap to GetVerifiedDialog.exit(), the same method the
 * close cross uses.
 */
package app.dialog;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
  public final GetVerifiedDialog target;

  public SubmitClickListener(GetVerifiedDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.exit();
  }
}
