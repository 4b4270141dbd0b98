/*
 * A medication line with the same fields as DcaFormulation but no prescription date.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaMedication implements Serializable {
	/**
	 * All fields are free-text strings, so a dose such as "500mg" is kept exactly as given.
	 */
	private String dose;
	private String formulation;
	private String frequency;
	private String medication;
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

	public void setQuantityDuration(String quantityDuration) {
		this.quantityDuration = quantityDuration;
	}

	public void setRoute(String route) {
		this.route = route;
	}
}
