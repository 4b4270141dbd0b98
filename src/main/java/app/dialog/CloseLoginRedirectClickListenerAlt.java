/*
 * Dismisses a SelectPlanDialog on click, guarded by isShowing; it behaves the same as
 * CloseLoginRedirectClickListener.
 */
package app.dialog;

import android.view.View;

public final class CloseLoginRedirectClickListenerAlt implements View.OnClickListener {
    public final SelectPlanDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseLoginRedirectClickListenerAlt(SelectPlanDialog target) {
        this.target = target;
    }
}
