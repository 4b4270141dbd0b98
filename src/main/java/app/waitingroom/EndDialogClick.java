/*
 * Builds the waiting-room dialog for the connection activity and binds its end button to an
 * EndConfirmClick. That listener gets the same dialog so it can dismiss it.
 */
package app.waitingroom;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.syrolio.activities.waitingroom.WaitingRoomConnectionActivity;
import com.perkbox.medical.R;

import app.booking2.DialogFactory;

import java.util.Objects;

public final class EndDialogClick implements View.OnClickListener {
	public final WaitingRoomConnectionActivity activity;

	@Override
	public final void onClick(View view) {
		WaitingRoomConnectionActivity waitingRoomConnectionActivity = activity;
		Objects.requireNonNull(waitingRoomConnectionActivity);
		// Each click creates a new dialog and a new confirm listener.
		Dialog createWaitingRoomDialog = DialogFactory.createWaitingRoomDialog(waitingRoomConnectionActivity);
		((Button) createWaitingRoomDialog.findViewById(R.id.end_btn)).setOnClickListener(new EndConfirmClick(waitingRoomConnectionActivity, createWaitingRoomDialog));
	}

	public EndDialogClick(WaitingRoomConnectionActivity waitingRoomConnectionActivity) {
		this.activity = waitingRoomConnectionActivity;
	}
}
