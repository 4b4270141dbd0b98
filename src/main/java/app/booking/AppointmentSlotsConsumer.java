/*
 * Stores a loaded appointment slots window on the follow-up booking screen, replacing any window
 * held before; a null value is stored as well.
 */
package app.booking;

import com.syrolio.webservice.entities.DcaAppointmentSlotsWindow;

import app.functional.ValueConsumer;

public final class AppointmentSlotsConsumer implements ValueConsumer {
	public final BookFollowUpActivity owner;

	@Override public final void accept(Object obj) {
		owner.slotsWindow = (DcaAppointmentSlotsWindow)obj;
	}

	public AppointmentSlotsConsumer(BookFollowUpActivity owner) {
		this.owner = owner;
	}
}
