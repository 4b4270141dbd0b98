/*
 * Closes the weak-connection screen with result code 0, which is Activity.RESULT_CANCELED, so a
 * caller that started it for a result sees a cancel.
 */
package app.waitingroom;

import android.app.Activity;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomConnWeakActivity;

public final class ConnWeakCancelClick implements View.OnClickListener {
	public final WaitingRoomConnWeakActivity activity;

	@Override
	public final void onClick(View view) {
		Activity activity = this.activity;
		activity.setResult(0);
		activity.finish();
	}

	public ConnWeakCancelClick(WaitingRoomConnWeakActivity activity) {
		this.activity = activity;
	}
}
