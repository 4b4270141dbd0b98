/*
 * Delegates each click to the activity's showDialog method and holds no state beyond the activity.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;

public final class SpeakerRetestClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.activity.showDialog();
    }

    public SpeakerRetestClickListener(WaitingRoomSpeakersActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomSpeakersActivity activity;
}
