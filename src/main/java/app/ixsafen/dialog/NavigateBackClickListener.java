package app.ixsafen.dialog;

import android.view.View;

import app.ixsafen.verification.IxsafenSubmitActivity;

/**
 * Try-again handler. The host activity must be an IxsafenSubmitActivity, and the dialog is
 * cancelled after sendVerificationRequest is called.
 */
public final class NavigateBackClickListener implements View.OnClickListener {
  public final IxsafenDialogBase fragment;

  public NavigateBackClickListener(IxsafenDialogBase fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    ((IxsafenSubmitActivity) fragment.getActivity()).sendVerificationRequest();
    fragment.getDialog().cancel();
  }
}
