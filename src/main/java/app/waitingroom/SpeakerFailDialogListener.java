/*
 * Shows the speaker-failure layout in an overlay dialog. Its close button ends up handled by
 * SpeakersDialogClick, and the back key by SpeakerFailKeyListener, which dismisses the dialog and
 * reveals the activity's skip view.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.perkbox.medical.R;

import app.booking2.DialogDismissClickListener;

public final class SpeakerFailDialogListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity, R.style.OverlayDialog);
        dialog.setContentView(R.layout.dialog_speaker_fail);
        (dialog.findViewById(R.id.close_wizard_btn)).setOnClickListener(new DialogDismissClickListener(dialog));
        dialog.show();
        dialog.findViewById(R.id.close_wizard_btn)
                .setOnClickListener(new SpeakersDialogClick(this.activity, dialog));
        // The key listener is attached after the dialog is shown and reads the activity's
        // skipTextView when back is pressed.
        dialog.setOnKeyListener(new SpeakerFailKeyListener(this.activity, dialog));
    }

    public SpeakerFailDialogListener(WaitingRoomSpeakersActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomSpeakersActivity activity;
}
