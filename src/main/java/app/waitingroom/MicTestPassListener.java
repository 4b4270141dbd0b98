/*
 * Marks the microphone test as passed on the activity's test result, then opens the speakers step
 * of the waiting room with true and that result.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomMicActivity;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.lifecycle.NavigationKt;

public final class MicTestPassListener implements View.OnClickListener {

    public final WaitingRoomMicActivity activity;

    @Override
    public final void onClick(View it) {
        DcaWaitingRoomTestResult dcaWaitingRoomTestResult = this.activity.testResult;
        // A null testResult is still passed on to openWaitingRoomSpeakers. Only the flag update is
        // skipped.
        if (dcaWaitingRoomTestResult != null) {
            dcaWaitingRoomTestResult.setMicrophoneTestPassed(true);
        }
        NavigationKt.openWaitingRoomSpeakers(this.activity, true, this.activity.testResult);
    }

    public MicTestPassListener(WaitingRoomMicActivity activity) {
        this.activity = activity;
    }
}
