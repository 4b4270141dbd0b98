/*
 * Leaves the verification flow for MainActivity on tap: it starts MainActivity from the host
 * activity, then cancels the dialog. When the fragment has no dialog, neither step runs.
 */
package app.ixsafen.dialog;

import android.content.Intent;
import android.view.View;

import com.syrolio.activities.MainActivity;

public final class OpenMainActivityClickListener implements View.OnClickListener {
  public final IxsafenDialogBase fragment;

  public OpenMainActivityClickListener(IxsafenDialogBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    if (fragment.getDialog() != null) {
      Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
      fragment.startActivity(intent);
      fragment.getDialog().cancel();
    }
  }
}
