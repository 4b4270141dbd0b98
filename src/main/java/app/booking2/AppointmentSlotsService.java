/*
 * Rx contract for fetching appointment slot windows for a booking. It can fetch them for the
 * booking alone, for a referral, or for one doctor.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;
import com.syrolio.webservice.entities.DcaBookAppointment;

import io.reactivex.Single;

public abstract interface AppointmentSlotsService
{
	public abstract Single<DcaAppointmentSlotsWindow> getSlots(DcaBookAppointment bookAppointment);
	/**
	 * Each variant takes the same booking plus one extra id.
	 */
	public abstract Single<DcaAppointmentSlotsWindow> getSlotsForReferral(DcaBookAppointment bookAppointment, String referralId);
	public abstract Single<DcaAppointmentSlotsWindow> getSlotsForDoctor(DcaBookAppointment bookAppointment, String doctorId);
}
