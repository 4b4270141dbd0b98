/*
 * Records a failed video test and moves on to the microphone test, passing the same test result
 * object along.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomCameraActivity;
import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;

import app.lifecycle.NavigationKt;

public final class CameraTestFailClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DcaWaitingRoomTestResult testResult = this.testResult;
        // The result may be null; then nothing is recorded, but navigation still happens and null
        // is passed to the next step.
        if (testResult != null) {
            testResult.setVideoTestPassed(false);
        }
        NavigationKt.openWaitingRoomMic(this.activity, true, this.testResult);
    }

    public CameraTestFailClickListener(WaitingRoomCameraActivity activity, DcaWaitingRoomTestResult testResult) {
        this.activity = activity;
        this.testResult = testResult;
    }

    public final WaitingRoomCameraActivity activity;
    public final DcaWaitingRoomTestResult testResult;
}
