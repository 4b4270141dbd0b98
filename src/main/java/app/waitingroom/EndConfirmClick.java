/*
 * Handles the end button of the waiting-room dialog: it dismisses the dialog, calls the connection
 * activity's cancelDelayedRunnable and finishes the activity.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;

import java.util.Objects;

public final class EndConfirmClick implements View.OnClickListener {
	public final WaitingRoomConnectionActivity activity;
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		Dialog dialog = this.dialog;
		WaitingRoomConnectionActivity waitingRoomConnectionActivity = activity;
		Objects.requireNonNull(waitingRoomConnectionActivity);
		// The dialog may be null or already closed, so it is dismissed only while it is showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		waitingRoomConnectionActivity.cancelDelayedRunnable();
		waitingRoomConnectionActivity.finish();
	}

	public EndConfirmClick(WaitingRoomConnectionActivity waitingRoomConnectionActivity, Dialog dialog) {
		this.activity = waitingRoomConnectionActivity;
		this.dialog = dialog;
	}
}
