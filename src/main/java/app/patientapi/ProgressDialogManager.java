/*
 * Shows one loader dialog that nested callers share. Each show call is counted, and the dialog
 * stays up until releaseDialog has been called the same number of times. forceDismiss and
 * dismissAll drop the dialog and reset the count at once. Subclasses change only the dialog type,
 * by overriding createDialog.
 */
package app.patientapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import app.widgets.LightLoaderDialog;

public class ProgressDialogManager {

    public ProgressDialog progressDialog = null;
    /**
     * Number of show calls not yet matched by releaseDialog. The dialog is dismissed when the
     * count returns to 0.
     */
    public int showCount = 0;
    public static ProgressDialogManager instance;

    public static ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    /**
     * Extracted method since createDialog needs to be overridden
     * by extending classes to customize dialog.
     */
    public ProgressDialog createDialog(Context context) {
        return new LightLoaderDialog(context);
    }

    public void dismissAll() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException ex) {
        } finally {
            progressDialog = null;
            showCount = 0;
        }
    }

    public void releaseDialog() {
        // Example: two show calls give a count of 2. The first release leaves the dialog up at 1,
        // and the second reaches 0 and dismisses it. Extra releases push the count below 0.
        showCount--;
        if (progressDialog != null && progressDialog.isShowing() && (showCount == 0)) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void forceDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        showCount = 0;
    }

    public void show(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;

        // A negative count left by unmatched releases is reset before showing.
        if (showCount < 0) {
            forceDismiss();
        }

        if (progressDialog == null && showCount == 0) {

            // No dialog is created for a finishing activity, and the count then stays at 0.
            if (activity != null && !activity.isFinishing()) {
                progressDialog = createDialog(context);
                progressDialog.show();
                showCount++;
            }
        } else {
            showCount++;
        }
    }

}
