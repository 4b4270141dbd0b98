package app.dialog;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final PopupDialog target;

    @Override
    public final void onClick(View view) {
        // Skipped when the popup is already gone, so late taps do nothing.
        if (this.target.isShowing()) {
            this.target.dismiss();
        }
    }

    public CloseDialogClickListener(PopupDialog target) {
        this.target = target;
    }
}
