/*
 * Dismisses a SelectPlanDialog on click, and does nothing if the dialog is no longer showing.
 */
package app.dialog;

import android.view.View;

public final class CloseLoginRedirectClickListener implements View.OnClickListener {
    public final SelectPlanDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseLoginRedirectClickListener(SelectPlanDialog target) {
        this.target = target;
    }
}
