/*
 * Dismisses the given Dialog on click if it is showing; it behaves the same as
 * CloseDialogClickListener.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissPopupClickListener implements View.OnClickListener {
    public final Dialog target;

    @Override
    public final void onClick(View v) {
        if (target.isShowing()) {
            target.dismiss();
        }
    }

    public DismissPopupClickListener(Dialog target) {
        this.target = target;
    }
}
