package app.dialog;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
  public final CheckboxDialog target;

  public ActionClickListener(CheckboxDialog target) {
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Delegates to CheckboxDialog.dismissWithCallback() rather than calling dismiss directly.
    this.target.dismissWithCallback();
  }
}
