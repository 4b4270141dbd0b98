/*
 * General patient details: NHS number, GP details and a list of emergency contacts.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

public class DcaGeneralPatientInfo {
	private ArrayList<DcaContact> emergencyContacts;
	private DcaGpDetails gpDetails;
	private String nhsNumber;

	/**
	 * Returns the stored list itself rather than a copy, so callers that change it change this
	 * object, and it is null until the setter runs.
	 */
	public ArrayList<DcaContact> getEmergencyContacts() {
		return emergencyContacts;
	}

	public DcaGpDetails getGpDetails() {
		return gpDetails;
	}

	public String getNhsNumber() {
		return nhsNumber;
	}

	public void setEmergencyContacts(ArrayList<DcaContact> emergencyContacts) {
		this.emergencyContacts = emergencyContacts;
	}

	public void setGpDetails(DcaGpDetails gpDetails) {
		this.gpDetails = gpDetails;
	}

	public void setNhsNumber(String nhsNumber) {
		this.nhsNumber = nhsNumber;
	}
}
