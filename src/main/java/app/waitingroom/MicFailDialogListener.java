/*
 * On click, builds and shows the microphone-failure help dialog on the waiting-room mic screen. It
 * uses a shorter set of instructions below API level 23, then wires the close button and the Back
 * key so both dismiss the dialog and reveal the skip text.
 */
package app.waitingroom;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.booking2.DialogDismisser;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;
import com.perkbox.medical.R;

public final class MicFailDialogListener implements View.OnClickListener {

    public final WaitingRoomMicActivity activity;

    @Override
    public final void onClick(View it) {
        WaitingRoomMicActivity activity = this.activity;
        Dialog dialog = new Dialog(activity, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_mic_fail);
        // Later in this method a MicDialogCloseListener is set on the same button, and
        // setOnClickListener keeps only the latest listener, so that later one handles the clicks.
        dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(new DialogDismisser(dialog));
        // The dialog is shown before its texts are adjusted. findViewById works here because the
        // content view was set above.
        dialog.show();
        // Older Android versions show a shorter set of instructions
        if (Build.VERSION.SDK_INT < 23) {
            ((TextView) dialog.findViewById(R.id.message_1_text_view))
                    .setText(activity.getResources().getString(R.string.waiting_room_mic_fail_msg_2));
            ((TextView) dialog.findViewById(R.id.message_2_text_view))
                    .setText(activity.getResources().getString(R.string.waiting_room_mic_fail_msg_3));
            ((TextView) dialog.findViewById(R.id.message_3_text_view))
                    .setText(activity.getResources().getString(R.string.waiting_room_mic_fail_msg_4));
            // On these versions the fourth message, its image and the last separator are hidden,
            // leaving three steps.
            dialog.findViewById(R.id.msg_4_img_view).setVisibility(View.GONE);
            dialog.findViewById(R.id.message_4_text_view).setVisibility(View.GONE);
            dialog.findViewById(R.id.last_separator).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.close_wizard_btn).setOnClickListener(new MicDialogCloseListener(activity, dialog));
        // Without this key listener, Back would not reveal the skip text as the close button does.
        dialog.setOnKeyListener(new MicDialogKeyListener(activity, dialog));
    }

    public MicFailDialogListener(WaitingRoomMicActivity activity) {
        this.activity = activity;
    }
}
