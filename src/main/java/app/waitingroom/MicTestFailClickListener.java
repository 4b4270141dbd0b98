/*
 * Records a failed microphone test on the activity's test result, then opens the speakers test
 * step with that same result object.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.lifecycle.NavigationKt;

public final class MicTestFailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DcaWaitingRoomTestResult testResult = this.activity.testResult;
        // A null result only skips the recording; navigation still runs and passes null on.
        if (testResult != null) {
            testResult.setMicrophoneTestPassed(false);
        }

        NavigationKt.openWaitingRoomSpeakers(this.activity, true, this.activity.testResult);
    }

    public MicTestFailClickListener(WaitingRoomMicActivity activity) {
        this.activity = activity;
    }

    public final WaitingRoomMicActivity activity;
}
