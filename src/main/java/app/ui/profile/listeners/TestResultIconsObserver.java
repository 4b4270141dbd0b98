/*
 * Shows four device test outcomes as icon states. Each icon found under the given view is set
 * selected when its test passed and unselected when it did not. The view is searched again on
 * every change, and each of the four ids must exist under it.
 */
package app.ui.profile.listeners;

import android.view.View;

import com.syrolio.webservice.entities.DcaWaitingRoomTestResult;
import com.perkbox.medical.R;

import androidx.lifecycle.Observer;

public final class TestResultIconsObserver<T> implements Observer {
    public final View view;

    public TestResultIconsObserver(View view) {
        this.view = view;
    }

    @Override
    public void onChanged(Object obj) {
        DcaWaitingRoomTestResult dcaWaitingRoomTestResult = (DcaWaitingRoomTestResult) obj;
        View findViewById = this.view.findViewById(R.id.video_ico_image_view);
        // setSelected is given the test outcome directly, so a failed test clears a selected state
        // left by an earlier passing result.
        findViewById.setSelected(dcaWaitingRoomTestResult.isVideoTestPassed());
        View findViewById2 = this.view.findViewById(R.id.mic_ico_image_view);
        findViewById2.setSelected(dcaWaitingRoomTestResult.isMicrophoneTestPassed());
        View findViewById3 = this.view.findViewById(R.id.sound_ico_image_view);
        findViewById3.setSelected(dcaWaitingRoomTestResult.isSpeakersTestPassed());
        View findViewById4 = this.view.findViewById(R.id.wifi_ico_image_view);
        findViewById4.setSelected(dcaWaitingRoomTestResult.isConnectionTestPassed());
    }
}
