/*
 * Runs once after the connection screen's container has been measured. It sizes the circle image
 * and the pulsing connection view from the measured container, starts the pulse loop on the
 * activity's handler, and 800 ms later starts the speed test. It reads containerWidth and
 * containerHeight, which ConnectionLayoutListener stores before it posts this runnable.
 */
package app.waitingroom;

import android.os.Handler;
import android.util.TypedValue;
import android.widget.ImageView;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;
import com.perkbox.medical.R;

import java.util.Objects;

public final class ConnectionCircleRunnable implements Runnable {
	public final ConnectionLayoutListener listener;

	@Override
	public final void run() {
		WaitingRoomConnectionActivity waitingRoomConnectionActivity = listener.activity;
		int i = WaitingRoomConnectionActivity.zeroValue;
		waitingRoomConnectionActivity.circleImageView = (ImageView) waitingRoomConnectionActivity.findViewById(R.id.circle_img_view);
		// The circle is a square a third of the container height on each side, so a 900 px
		// container gives a 300 px circle.
		int circleSize = waitingRoomConnectionActivity.containerHeight / 3;
		waitingRoomConnectionActivity.circleImageView.getLayoutParams().height = circleSize;
		waitingRoomConnectionActivity.circleImageView.getLayoutParams().width = circleSize;
		// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 20 dp to pixels and the margin
		// scales with screen density.
		int applyDimension = (int) TypedValue.applyDimension(1, 20.0f, waitingRoomConnectionActivity.getResources().getDisplayMetrics());
		waitingRoomConnectionActivity.connView.setMaxHeight(waitingRoomConnectionActivity.containerHeight - applyDimension);
		// The pulse stays between the circle plus the margin and the container less the margin.
		waitingRoomConnectionActivity.connView.setMinHeight((waitingRoomConnectionActivity.containerHeight / 3) + applyDimension);
		waitingRoomConnectionActivity.connView.setMaxWidth(waitingRoomConnectionActivity.containerWidth);
		// With a 900 px container and a 60 px margin, the minimum is 360 and the maximum 840, so
		// each of the five steps adds 96 px.
		int minHeight = waitingRoomConnectionActivity.connView.getMinHeight();
		// Height added per pulse step, five steps between min and max
		int maxHeight = (waitingRoomConnectionActivity.connView.getMaxHeight() - minHeight) / 5;
		WaitingRoomConnectionActivity waitingRoomConnectionActivity2 = listener.activity;
		waitingRoomConnectionActivity2.delayedRunnable = new ConnectionPulseRunnable(waitingRoomConnectionActivity2, maxHeight, minHeight);
		WaitingRoomConnectionActivity waitingRoomConnectionActivity3 = listener.activity;
		// Removing any pending pulse before posting keeps a single pulse loop on the handler.
		waitingRoomConnectionActivity3.handler.removeCallbacks(waitingRoomConnectionActivity3.delayedRunnable);
		listener.activity.handler.post(listener.activity.delayedRunnable);
		WaitingRoomConnectionActivity waitingRoomConnectionActivity4 = listener.activity;
		Objects.requireNonNull(waitingRoomConnectionActivity4);
		// The speed test starts after another 800 ms, posted on a new Handler for the current
		// thread's looper.
		new Handler().postDelayed(new ConnectionTaskStarter(waitingRoomConnectionActivity4), 800);
	}

	public ConnectionCircleRunnable(ConnectionLayoutListener connectionLayoutListener) {
		this.listener = connectionLayoutListener;
	}
}
