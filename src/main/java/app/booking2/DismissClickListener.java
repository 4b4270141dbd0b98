/*
 * Click handler that dismisses the held dialog, whichever view was clicked.
 */
package app.booking2;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog2) {
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // Unlike BookAppointmentClickListener, this handler does not check isShowing first.
        dialog.dismiss();
    }
}
