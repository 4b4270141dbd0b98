package app.gp.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base of NoGpPracticeFoundDialog: the close and try-again buttons that its layout binds.
 */
public class GpDialogBase extends DialogFragment {
  public View closeButton;
  public View tryAgainButton;
}
