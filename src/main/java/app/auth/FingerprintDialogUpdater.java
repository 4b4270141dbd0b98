/*
 * Runnable that updates the fingerprint dialog of a LockActivity for a given state. State 7
 * dismisses the dialog. Any other state resets the icon to the fingerprint drawable, the message
 * colour to grey and the message text, but only while the activity's dialog exists. The caller
 * supplies the icon and message views, which are captured at construction.
 */
package app.auth;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrolio.activities.authentication.LockActivity;
import com.perkbox.medical.R;

import app.appointment.binding.PhotoUtils;

public final class FingerprintDialogUpdater implements Runnable {
    public final LockActivity lockActivity;
    public final int dialogState;
    public final ImageView iconView;
    public final TextView messageView;

    @Override // java.lang.Runnable
    public final void run() {
        LockActivity lockActivity = this.lockActivity;
        int i = this.dialogState;
        ImageView imageView = this.iconView;
        TextView textView = this.messageView;
        // With no dialog present, this branch changes nothing, so the passed views stay as they
        // were.
        if (i != 7) {
            Dialog dialog = lockActivity.dialog;
            if (dialog != null) {
                PhotoUtils.setDrawableResource(lockActivity, imageView, R.drawable.ico_fingerprint);
                textView.setTextColor(ContextCompat.getColor(lockActivity, R.color.colorTextGrey));
                // The message is message1, the app name and message2 joined by spaces. The app
                // name is looked up at run time by the resource name app_name in the activity's
                // own package.
                textView.setText(lockActivity.getResources().getString(R.string.dialog_fingerprint_message1) + " " + lockActivity.getResources().getText(lockActivity.getResources().getIdentifier("app_name", "string", lockActivity.getPackageName())).toString() + " " + lockActivity.getResources().getString(R.string.dialog_fingerprint_message2));
                return;
            }
            return;
        }
        Dialog dialog2 = lockActivity.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }

    public FingerprintDialogUpdater(LockActivity lockActivity, int i, ImageView imageView, TextView textView) {
        this.lockActivity = lockActivity;
        this.dialogState = i;
        this.iconView = imageView;
        this.messageView = textView;
    }
}
