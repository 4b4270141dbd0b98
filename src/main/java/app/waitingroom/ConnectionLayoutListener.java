/*
 * Waits for the first layout pass of the connection screen's container and stores its measured
 * size on the activity. 800 ms later it posts ConnectionCircleRunnable, which sizes the views from
 * those values.
 */
package app.waitingroom;

import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;

public class ConnectionLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final WaitingRoomConnectionActivity activity;
	public final FrameLayout layout;

	@Override
	public void onGlobalLayout() {
		activity.containerWidth = this.layout.getMeasuredWidth();
		activity.containerHeight = this.layout.getMeasuredHeight();
		new Handler().postDelayed(new ConnectionCircleRunnable(this), 800);
		// Unregistering keeps later layout passes from storing sizes again and from scheduling a
		// second circle setup and pulse loop.
		this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	public ConnectionLayoutListener(WaitingRoomConnectionActivity waitingRoomConnectionActivity, FrameLayout frameLayout) {
		this.activity = waitingRoomConnectionActivity;
		this.layout = frameLayout;
	}
}
