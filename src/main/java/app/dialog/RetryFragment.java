package app.dialog;

import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment with a close, a go back and an end button. Close and go back call retry, which
 * closes the dialog and leaves the user where they were.
 */
public abstract class RetryFragment extends DialogFragment {
    /**
     * Read when the exit dialog is built; no id is set by default.
     */
    public static int defaultId;

    public ImageButton closeButton;
    public Button goBackButton;
    public Button endButton;

    public void retry() {
        dismiss();
    }
}
