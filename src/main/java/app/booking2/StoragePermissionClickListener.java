/*
 * Click handler that dismisses a dialog and then requests external storage write permission with a
 * request code chosen by the caller.
 */
package app.booking2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final Dialog $dialog;
    public final Context $context;
    public final int $requestCode;

    @Override
    public final void onClick(View ignored) {
        this.$dialog.dismiss();
        // The context must be an Activity for this cast, and the permission result returns under
        // the stored request code.
        androidx.core.app.ActivityCompat.requestPermissions((Activity)this.$context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this.$requestCode);
    }

    public StoragePermissionClickListener(Dialog dialog, Context context, int requestCode) {
        this.$dialog = dialog;
        this.$context = context;
        this.$requestCode = requestCode;
    }


}
