/*
 * Records a failed speakers test on the activity's result and opens the connection test step with
 * that same object.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.lifecycle.NavigationKt;

public final class SpeakerTestFailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DcaWaitingRoomTestResult testResult = this.activity.testResult;
        // A null result only skips the recording; navigation runs regardless and passes null.
        if (testResult != null) {
            testResult.setSpeakersTestPassed(false);
        }

        NavigationKt.openWaitingRoomConnection(this.activity, true, this.activity.testResult);
    }

    public SpeakerTestFailClickListener(WaitingRoomSpeakersActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomSpeakersActivity activity;
}
