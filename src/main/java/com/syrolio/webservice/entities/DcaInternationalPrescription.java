/*
 * An international prescription, extending Prescription, that can turn itself into a
 * DcaPrescription for a given patient and prescriber.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaInternationalPrescription extends Prescription implements Serializable {
	/**
	 * Contact phone, delivery address and country type have no setters here.
	 */
	private String contactPhoneNumber;
	private DcaPrescriptionCountryType countryPrescriptionType;
	private String deliveryAddress;
	private boolean isDownloadable;
	private String issuedDate;
	private String patientFullName;
	private String prescriptionName;

	public DcaInternationalPrescription(){
		super();
	}

	public String getContactPhoneNumber() {
		return contactPhoneNumber;
	}

	public DcaPrescriptionCountryType getCountryPrescriptionType() {
		return countryPrescriptionType;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getIssuedDate() {
		return issuedDate;
	}

	public String getPatientFullName() {
		return patientFullName;
	}

	public String getPrescriptionName() {
		return prescriptionName;
	}

	public boolean isDownloadable() {
		return isDownloadable;
	}

	public void setDownloadable(boolean isDownloadable) {
		this.isDownloadable = isDownloadable;
	}

	public void setIssuedDate(String issuedDate) {
		this.issuedDate = issuedDate;
	}

	public void setPatientFullName(String patientFullName) {
		this.patientFullName = patientFullName;
	}

	public void setPrescriptionName(String prescriptionName) {
		this.prescriptionName = prescriptionName;
	}

	/**
	 * Passes this object's fields by position into the DcaPrescription constructor, so the meaning
	 * of each slot comes from that constructor and reordering arguments silently puts values in
	 * the wrong fields. It fixes the type to PRESCRIPTION_TYPE_INTERNATIONAL, passes the literal
	 * "Location", several nulls and false, and takes the medications and the off-label flag from
	 * the superclass. isDownloadable is not carried over.
	 */
	public DcaPrescription toDcaPrescription(String patientId, String prescriberId) {
		DcaPrescription prescription = new DcaPrescription(patientId, prescriptionName, patientFullName, issuedDate, null,
			"Location", null, DcaPrescriptionType.PRESCRIPTION_TYPE_INTERNATIONAL, null, prescriberId, countryPrescriptionType,
			false,getPrescriptionMedications(),isContainsOffLabelMedications());

		// Delivery address and phone are set after construction because the constructor call takes
		// neither of them.
		prescription.setInternationalDeliveryAddress(deliveryAddress);
		prescription.setInternationalDeliveryContactPhoneNumber(contactPhoneNumber);

		return prescription;
	}
}
