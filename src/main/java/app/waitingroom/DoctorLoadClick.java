/*
 * On click, shows the activity's loader, requests the appointment's doctor by id and passes the
 * result to DoctorInfoObserver.
 */
package app.waitingroom;

import android.view.View;

import com.syrolio.webservice.entities.Doctor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public final class DoctorLoadClick implements View.OnClickListener {
	public final WaitingRoomActivity activity;

	@Override
	public final void onClick(View view) {
		// Clicks made before an appointment is set do nothing.
		if (this.activity.appointment != null) {
			this.activity.loaderManager.show(this.activity);
			CompositeDisposable disposables = this.activity.disposables;
			Single<Doctor> doctor = this.activity.doctorRepository.getDoctor(this.activity.appointment.getDoctorId());
			DoctorInfoObserver doctorInfoObserver = new DoctorInfoObserver(this.activity, this.activity);
			doctor.subscribe(doctorInfoObserver);
			// Adding the observer to the activity's CompositeDisposable lets this subscription be
			// disposed along with the activity's other subscriptions.
			disposables.add(doctorInfoObserver);
		}
	}

	public DoctorLoadClick(WaitingRoomActivity waitingRoomActivity) {
		this.activity = waitingRoomActivity;
	}
}
