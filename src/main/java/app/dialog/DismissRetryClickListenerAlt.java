/*
 * Closes a VerificationPendingDialog on click exactly like DismissRetryClickListener, calling
 * dismiss without checking isShowing.
 */
package app.dialog;

import android.view.View;

public final class DismissRetryClickListenerAlt implements View.OnClickListener {
    public final VerificationPendingDialog target;

    @Override
    public final void onClick(View v) {
        this.target.dismiss();
    }

    public DismissRetryClickListenerAlt(VerificationPendingDialog target) {
        this.target = target;
    }
}
