/*
 * Runnable that closes the lock screen as a success: it dismisses the dialog if one exists, then
 * sets the result to -1, which is Activity.RESULT_OK, and finishes the activity.
 */
package app.auth;

import android.app.Dialog;

import com.syrolio.activities.authentication.LockActivity;

public final class LockDismissRunner implements Runnable {
    public final LockActivity lockActivity;

    @Override // java.lang.Runnable
    public final void run() {
        LockActivity lockActivity = this.lockActivity;
        Dialog dialog = lockActivity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        lockActivity.setResult(-1);
        lockActivity.finish();
    }

    public LockDismissRunner(LockActivity lockActivity) {
        this.lockActivity = lockActivity;
    }
}
