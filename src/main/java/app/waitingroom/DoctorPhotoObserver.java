/*
 * Loads the doctor's photo into the waiting room's photo view through the activity's image loader,
 * with a profile placeholder drawable.
 */
package app.waitingroom;

import com.syrolio.webservice.entities.Doctor;
import com.perkbox.medical.R;

import app.loader.ErrorHandlingView;
import app.network.rx.SingleViewObserver;

public class DoctorPhotoObserver extends SingleViewObserver {
	public final WaitingRoomActivity activity;

	@Override
	public void onValue(Object obj) {
		Doctor doctor = (Doctor) obj;
		// A null doctor, or a doctor without a photo, leaves the photo view unchanged.
		if (doctor != null && doctor.getDoctorPhoto() != null) {
			this.activity.glideWrapper.loadImageWithHeaders(doctor.getDoctorPhoto(), (int) R.drawable.ico_profile_photo_placeholder, this.activity.photoView, this.activity);
		}
	}

	public DoctorPhotoObserver(WaitingRoomActivity waitingRoomActivity, ErrorHandlingView errorHandlingView) {
		super(errorHandlingView);
		this.activity = waitingRoomActivity;
	}
}
