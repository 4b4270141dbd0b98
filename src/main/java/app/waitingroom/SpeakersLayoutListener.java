/*
 * Waits for the first layout pass of the speakers screen's container and stores its measured width
 * in pendingCount and its height in pendingState. 800 ms later it posts SpeakerTestSetupRunnable
 * with this listener.
 */
package app.waitingroom;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;

public class SpeakersLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final WaitingRoomSpeakersActivity activity;
	public final FrameLayout layout;

	@Override
	public void onGlobalLayout() {
		activity.pendingCount = this.layout.getMeasuredWidth();
		activity.pendingState = this.layout.getMeasuredHeight();
		new Handler().postDelayed(new SpeakerTestSetupRunnable(this), 800);
		// Removing the listener keeps later layout passes from scheduling the setup a second time.
		this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	public SpeakersLayoutListener(WaitingRoomSpeakersActivity waitingRoomSpeakersActivity, FrameLayout frameLayout) {
		this.activity = waitingRoomSpeakersActivity;
		this.layout = frameLayout;
	}
}
