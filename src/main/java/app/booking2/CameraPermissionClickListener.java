/*
 * Click handler for a permission dialog that closes the dialog and then asks the system for the
 * camera permission. The context must be an Activity, because it is cast for
 * ActivityCompat.requestPermissions. The request code 100 is the code the permission result will
 * carry back to that Activity.
 */
package app.booking2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Context context;

    public CameraPermissionClickListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Context context = this.context;
        dialog.dismiss();
        androidx.core.app.ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.CAMERA"}, 100);
    }
}
