package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final DoctorOverlayDialog target;

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.target.dismiss();
        }
        // Returns true for every key, so this dialog consumes all key events, not only Back.
        return true;
    }

    public DismissOnBackKeyListener(DoctorOverlayDialog target) {
        this.target = target;
    }
}
