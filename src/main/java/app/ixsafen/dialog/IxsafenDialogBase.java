package app.ixsafen.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base of IxsafenErrorDialog: the close and try-again buttons that its layout binds.
 */
public class IxsafenDialogBase extends DialogFragment {
  public View closeButton;
  public View tryAgainButton;
}
