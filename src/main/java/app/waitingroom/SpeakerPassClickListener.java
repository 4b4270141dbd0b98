/*
 * Records a passed speakers test, releases the media player, and moves to the connection test step
 * with the same result object.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.lifecycle.NavigationKt;

public final class SpeakerPassClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        WaitingRoomSpeakersActivity activity = this.activity;
        DcaWaitingRoomTestResult testResult = activity.testResult;
        if (testResult != null) {
            testResult.setSpeakersTestPassed(true);
        }

        // The chime set up in SpeakerTestSetupRunnable loops and never completes on its own, so
        // the player is released here before navigating away.
        this.activity.releaseMediaPlayer();
        NavigationKt.openWaitingRoomConnection(this.activity, true, this.activity.testResult);
    }

    public SpeakerPassClickListener(WaitingRoomSpeakersActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomSpeakersActivity activity;

}
