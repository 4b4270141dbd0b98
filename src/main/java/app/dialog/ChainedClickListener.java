/*
 * Click listener that runs a supplied delegate listener and then closes its CheckboxDialog through
 * dismissWithCallback, so the delegate sees the click before the dialog closes.
 */
package app.dialog;

import android.view.View;

public final class ChainedClickListener implements View.OnClickListener {
  public final CheckboxDialog target;
  public final View.OnClickListener delegate;

  public ChainedClickListener(CheckboxDialog target, View.OnClickListener delegate) {
    this.target = target;
    this.delegate = delegate;
  }

  @Override
  public final void onClick(View view) {
    CheckboxDialog dialog = this.target;
    View.OnClickListener delegate = this.delegate;
    delegate.onClick(view);
    dialog.dismissWithCallback();
  }
}
