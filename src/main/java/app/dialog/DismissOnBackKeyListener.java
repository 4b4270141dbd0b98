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
        // Returns true only for Back, so other key events pass through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public DismissOnBackKeyListener(DoctorOverlayDialog target) {
        this.target = target;
    }
}
