/*
 * Shows the fingerprint overlay dialog once the lock screen's PIN layout has been laid out. It
 * then starts fingerprint authentication if the activity holds both a crypto object and an
 * authenticator. The dialog is stored on the activity, and the listener unregisters itself at the
 * end, so it runs for a single layout pass.
 */
package app.auth;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.syrolio.activities.authentication.LockActivity;
import com.perkbox.medical.R;

import app.booking2.InvokeClickListener;
import app.fingerprint.FingerprintAuthenticator;

public class FingerprintDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LockActivity activity;
    public final String message;

    public FingerprintDialogLayoutListener(LockActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onGlobalLayout() {
        final LockActivity activity = this.activity;
        final String message = this.message;

        String actionLabel = activity.fingerprintButtonText;
        LockDialogCancelAction cancelAction = new LockDialogCancelAction(this);

        Dialog dialog = new Dialog(activity, R.style.LoaderDialogTheme);
        dialog.setContentView(R.layout.dialog_fingerprint_overlay);
        // Not cancelable, so back presses and outside taps don't dismiss it; the action button is
        // the way out.
        dialog.setCancelable(false);
        TextView titleView = dialog.findViewById(R.id.title_text_view);
        titleView.setText(activity.getResources().getString(R.string.dialog_fingerprint_title));
        TextView messageView = dialog.findViewById(R.id.message_text_view);
        messageView.setText(message);
        Button actionButton = dialog.findViewById(R.id.action_btn);
        actionButton.setText(actionLabel);
        actionButton.setOnClickListener(new InvokeClickListener(cancelAction));
        dialog.show();

        activity.dialog = dialog;
        // Authentication starts only when the dialog actually showed and both the prompt and the
        // authenticator are non-null; otherwise the dialog stays up without a scan.
        if (this.activity.dialog.isShowing()) {
            androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject promptInfo = this.activity.fingerprintPrompt;
            if (promptInfo != null) {
                FingerprintAuthenticator manager = this.activity.fingerprintManager;
                if (manager != null) {
                    manager.authenticate(promptInfo);
                }
            }
        }

        // Must be removed from the same observer it was registered on; without this, every later
        // layout pass would stack another dialog.
        this.activity.pinLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
