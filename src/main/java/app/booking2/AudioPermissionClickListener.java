/*
 * Click handler that closes a dialog and then asks for microphone recording permission with
 * request code 200.
 */
package app.booking2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class AudioPermissionClickListener implements View.OnClickListener {

    public final Dialog $dialog;
    public final Context $context;

    @Override
    public final void onClick(View ignored) {
        this.$dialog.dismiss();
        // The context must be an Activity for this cast to succeed, and the result comes back
        // under code 200.
        androidx.core.app.ActivityCompat.requestPermissions((Activity)this.$context, new String[]{"android.permission.RECORD_AUDIO"}, 200);
    }

    public AudioPermissionClickListener(Dialog dialog, Context context) {
        this.$dialog = dialog;
        this.$context = context;
    }
}
