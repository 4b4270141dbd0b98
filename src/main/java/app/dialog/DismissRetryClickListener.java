/*
 * Closes a VerificationPendingDialog on click by calling dismiss directly, without an isShowing
 * check.
 */
package app.dialog;

import android.view.View;

public final class DismissRetryClickListener implements View.OnClickListener {
    public final VerificationPendingDialog target;

    @Override
    public final void onClick(View v) {
        this.target.dismiss();
    }

    public DismissRetryClickListener(VerificationPendingDialog target) {
        this.target = target;
    }
}
