/*
 * Dismisses an AgeGroupDialog on click, checking isShowing first so taps after it has closed have
 * no effect.
 */
package app.dialog;

import android.view.View;

public final class ClosePaymentClickListener implements View.OnClickListener {
    public final AgeGroupDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public ClosePaymentClickListener(AgeGroupDialog target) {
        this.target = target;
    }
}
