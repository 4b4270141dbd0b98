/*
 * Click listener that reports success directly to the BookingForMinorsDialog's target fragment
 * through onActivityResult, then dismisses. A target fragment must be set, and the result is
 * delivered synchronously before dismissal.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

public final class TargetResultClickListener implements View.OnClickListener {
  public final BookingForMinorsDialog target;

  public TargetResultClickListener(BookingForMinorsDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    BookingForMinorsDialog dialog = this.target;
    // Request code 150 with result code -1 (RESULT_OK).
    dialog.getTargetFragment().onActivityResult(150, -1, new Intent());
    dialog.dismiss();
  }
}
