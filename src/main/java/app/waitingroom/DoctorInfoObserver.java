/*
 * Shows the loaded doctor in an overlay dialog on the waiting room, using the activity's image
 * loader; DoctorLoadClick subscribes it to the doctor request.
 */
package app.waitingroom;

import com.syrolio.webservice.entities.Doctor;

import app.dialog.DoctorOverlayDialog;
import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class DoctorInfoObserver extends SingleViewObserver {
	public final WaitingRoomActivity activity;

	@Override
	public void onValue(Object obj) {
		new DoctorOverlayDialog(this.activity, (Doctor) obj, this.activity.glideWrapper).show();
	}

	public DoctorInfoObserver(WaitingRoomActivity waitingRoomActivity, ErrorHandlingView errorHandlingView) {
		super(errorHandlingView);
		this.activity = waitingRoomActivity;
	}
}
