/*
 * One prescribed medication line: drug, form, dose, frequency, route, amount or duration, and
 * prescription date.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaFormulation implements Serializable {
	/**
	 * Every field is free text, so units and date formats are not checked or normalised here.
	 */
	private String dose;
	private String formulation;
	private String frequency;
	private String medication;
	/**
	 * This prescription date is the only field DcaMedication does not also have.
	 */
	private String prescriptionDate;
	private String quantityDuration;
	private String route;

	public String getDose() {
		return dose;
	}

	public String getFormulation() {
		return formulation;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getMedication() {
		return medication;
	}

	public String getPrescriptionDate() {
		return prescriptionDate;
	}

	public String getQuantityDuration() {
		return quantityDuration;
	}

	public String getRoute() {
		return route;
	}

	public void setDose(String dose) {
		this.dose = dose;
	}

	public void setFormulation(String formulation) {
		this.formulation = formulation;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public void setMedication(String medication) {
		this.medication = medication;
	}

	public void setPrescriptionDate(String prescriptionDate) {
		this.prescriptionDate = prescriptionDate;
	}

	public void setQuantityDuration(String quantityDuration) {
		this.quantityDuration = quantityDuration;
	}

	public void setRoute(String route) {
		this.route = route;
	}
}
