/*
 * Runnable that requests the write-external-storage permission for an Activity context, using the
 * caller's request code. When the platform says a rationale should be shown, it builds a
 * permission dialog from the resource title and message instead. The actual request is then left
 * to a StoragePermissionClickListener on the dialog's OK button.
 * SessionLifecycleCallbacks.shouldCheckLogin is cleared first, on both paths.
 */
package app.booking2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.perkbox.medical.R;

import app.lifecycle.SessionLifecycleCallbacks;

public final class WriteStoragePermissionTask implements Runnable {

    public final Context context;
    public final int requestCode;

    public WriteStoragePermissionTask(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int requestCode = this.requestCode;
        String title = context.getResources().getString(R.string.write_external_storage_permission_title);
        String message = context.getResources().getString(R.string.write_external_storage_permission_message);
        // The cast requires the context to be an Activity; ActivityCompat needs one for both the
        // rationale check and the request.
        Activity activity = (Activity) context;
        SessionLifecycleCallbacks.shouldCheckLogin = false;
        if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            final Dialog dialog = DialogFactory.createPermissionDialog(context, title, message);
            dialog.findViewById(R.id.ok_btn)
                    .setOnClickListener(new StoragePermissionClickListener(dialog, context, requestCode));
            // Without this return the system prompt would be requested at once, next to the
            // rationale dialog; the click listener carries requestCode to the later request
            // instead.
            return;
        }
        androidx.core.app.ActivityCompat.requestPermissions(activity,
                new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }
}
