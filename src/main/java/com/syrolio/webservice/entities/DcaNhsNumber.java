/*
 * Pairs an NHS number with a patient id.
 */
package com.syrolio.webservice.entities;

public class DcaNhsNumber {
	private String patientId;
	private String nhsNumber;

	/**
	 * The only constructor needs both values. The class has no getters, only setters.
	 */
	public DcaNhsNumber(String patientId, String nhsNumber) {
		this.patientId = patientId;
		this.nhsNumber = nhsNumber;
	}

	public void setNhsNumber(String nhsNumber) {
		this.nhsNumber = nhsNumber;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}
}
