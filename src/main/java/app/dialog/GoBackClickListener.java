/*
 * Dismisses an ExitBookApptDialog from its go-back button, and only while the dialog is still
 * showing.
 */
package app.dialog;

import android.view.View;

public final class GoBackClickListener implements View.OnClickListener {
    public final ExitBookApptDialog target;

    @Override
    public final void onClick(View view) {
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public GoBackClickListener(ExitBookApptDialog target) {
        this.target = target;
    }
}
