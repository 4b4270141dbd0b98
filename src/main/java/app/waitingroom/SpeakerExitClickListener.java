/*
 * Leaves the speakers test and always finishes the activity. If the activity's dialog exists and
 * is showing, it first releases the media player and dismisses the dialog.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;

public final class SpeakerExitClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.activity.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.activity.releaseMediaPlayer();
            this.activity.dialog.dismiss();
        }

        this.activity.finish();
    }

    public SpeakerExitClickListener(WaitingRoomSpeakersActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomSpeakersActivity activity;

}
