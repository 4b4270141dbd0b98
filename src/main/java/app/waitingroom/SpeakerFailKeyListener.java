/*
 * Lets the back key close the speaker-failure dialog and make the activity's skip text view
 * visible; the skip view is read from the activity at that moment rather than held here.
 */
package app.waitingroom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;

public final class SpeakerFailKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Only back is consumed.
        if (keyCode == 4) {
            this.dialog.dismiss();
            this.activity.skipTextView.setVisibility(View.VISIBLE);
        }

        // Other keys return false and keep the dialog's default handling.
        return keyCode == 4;
    }

    public SpeakerFailKeyListener(WaitingRoomSpeakersActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final WaitingRoomSpeakersActivity activity;
    public final Dialog dialog;
}
