/*
 * Opens an overlay dialog for a failed camera test and adapts its message lines to the API level.
 * Closing the dialog by its button or by the back key reveals the activity's skip text view.
 */
package app.waitingroom;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.perkbox.medical.R;

public final class CameraFailDialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The skip view is looked up in the activity's layout, not the dialog's, and is handed to
        // both close handlers.
        final TextView skipView = (TextView)this.activity.findViewById(R.id.skip_text_view);
        final Dialog dialog = new Dialog(activity, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_camera_fail);
        dialog.show();
        // Below API level 23, message rows one to four are filled with strings msg_2 to msg_5,
        // each shifted up by one. The fifth row's image and text and the last separator are
        // hidden, so the list shows four steps instead of five.
        if (Build.VERSION.SDK_INT < 23) {
            ((TextView)dialog.findViewById(R.id.message_1_text_view)).setText(this.activity.getResources()
                    .getString(R.string.waiting_room_camera_fail_msg_2));
            ((TextView)dialog.findViewById(R.id.message_2_text_view)).setText(this.activity.getResources()
                    .getString(R.string.waiting_room_camera_fail_msg_3));
            ((TextView)dialog.findViewById(R.id.message_3_text_view)).setText(this.activity.getResources()
                    .getString(R.string.waiting_room_camera_fail_msg_4));
            ((TextView)dialog.findViewById(R.id.message_4_text_view)).setText(this.activity.getResources()
                    .getString(R.string.waiting_room_camera_fail_msg_5));
            dialog.findViewById(R.id.msg_5_img_view).setVisibility(View.GONE);
            dialog.findViewById(R.id.message_5_text_view).setVisibility(View.GONE);
            dialog.findViewById(R.id.last_separator).setVisibility(View.GONE);
        }

        (dialog.findViewById(R.id.close_wizard_btn))
                .setOnClickListener(new CameraFailCloseListener(dialog, skipView));
        dialog.setOnKeyListener(new CameraFailKeyListener(dialog, skipView));
    }

    public CameraFailDialogClickListener(WaitingRoomCameraActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomCameraActivity activity;

}
