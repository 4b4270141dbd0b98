/*
 * Read-only link from a follow-up back to the appointment it came from, by id and original start
 * time.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFollowUpFromAppointmentDetails implements Serializable {
	/**
	 * The class has no setters or constructor, so these fields stay null unless something sets
	 * them reflectively.
	 */
	private String followUpFromAppointmentId;
	private String followUpFromAppointmentOriginalStart;

	public String getFollowUpFromAppointmentId() {
		return followUpFromAppointmentId;
	}

	public String getFollowUpFromAppointmentOriginalStart() {
		return followUpFromAppointmentOriginalStart;
	}
}
