/*
 * Dismisses the speakers screen's dialog if it is still showing, then makes the skip text view
 * visible.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;

import com.syrolio.activities.waitingroom.WaitingRoomSpeakersActivity;

import java.util.Objects;

public final class SpeakersDialogClick implements View.OnClickListener {
	public final WaitingRoomSpeakersActivity activity;
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		Dialog dialog = this.dialog;
		WaitingRoomSpeakersActivity waitingRoomSpeakersActivity = this.activity;
		Objects.requireNonNull(waitingRoomSpeakersActivity);
		// The dialog must be non-null here, since isShowing is called on it directly.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		waitingRoomSpeakersActivity.skipTextView.setVisibility(View.VISIBLE);
	}

	public SpeakersDialogClick(WaitingRoomSpeakersActivity waitingRoomSpeakersActivity, Dialog dialog) {
		this.activity = waitingRoomSpeakersActivity;
		this.dialog = dialog;
	}
}
