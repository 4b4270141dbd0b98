/*
 * Click listener that only dismisses its BookingForMinorsDialog, with no result sent to any target
 * fragment.
 */
package app.dialog;

import android.view.View;

public final class BookingForMinorsDismissClickListener implements View.OnClickListener {
  public final BookingForMinorsDialog target;

  public BookingForMinorsDismissClickListener(BookingForMinorsDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    this.target.dismiss();
  }
}
