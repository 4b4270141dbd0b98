/*
 * Dismisses an AgeGroupDialog on click when it is showing, with the same behavior as
 * ClosePaymentClickListener.
 */
package app.dialog;

import android.view.View;

public final class ClosePaymentDialogClickListener implements View.OnClickListener {
    public final AgeGroupDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public ClosePaymentDialogClickListener(AgeGroupDialog target) {
        this.target = target;
    }
}
