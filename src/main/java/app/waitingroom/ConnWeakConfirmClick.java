/*
 * Closes the weak-connection screen with result code -1, which is Activity.RESULT_OK, so a caller
 * that started it for a result sees success.
 */
package app.waitingroom;

import android.app.Activity;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomConnWeakActivity;

public final class ConnWeakConfirmClick implements View.OnClickListener {
	public final WaitingRoomConnWeakActivity activity;

	@Override
	public final void onClick(View view) {
		Activity activity = this.activity;
		activity.setResult(-1);
		activity.finish();
	}

	public ConnWeakConfirmClick(WaitingRoomConnWeakActivity activity) {
		this.activity = activity;
	}
}
