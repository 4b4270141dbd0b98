/*
 * Identifies an appointment and its doctor, with two start times so a moved appointment keeps both
 * its planned and its real start.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFollowUpAppointment implements Serializable {
	/**
	 * The fields are public, so callers may read or write them directly as well as through the
	 * accessors.
	 */
	public String actualStartTime;
	public String appointmentId;
	public String doctorName;
	public String originalStartTime;

	public String getActualStartTime() {
		return actualStartTime;
	}

	public String getAppointmentId() {
		return appointmentId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public String getOriginalStartTime() {
		return originalStartTime;
	}

	public void setActualStartTime(String actualStartTime) {
		this.actualStartTime = actualStartTime;
	}

	public void setAppointmentId(String appointmentId) {
		this.appointmentId = appointmentId;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public void setOriginalStartTime(String originalStartTime) {
		this.originalStartTime = originalStartTime;
	}
}
