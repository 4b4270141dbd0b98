/*
 * Gathers a patient's medical history: allergies, current and past conditions, family history,
 * current medication, body measurements, social history and diagnostic test orders.
 */
package com.syrolio.webservice.entities;

import app.order.model.TestOrder;

import java.util.List;

public class DcaMedicalHistory {
	/**
	 * Allergies, current and past conditions, and family history share DcaMedicalHistoryItem,
	 * while medication uses DcaCurrentMedication and tests use TestOrder.
	 */
	private List<DcaMedicalHistoryItem> allergies;

	/**
	 * The class has no setter for bodyMeasurements, so it is null unless something sets it
	 * reflectively.
	 */
	private DcaBodyMeasurementsHistory bodyMeasurements;

	private List<DcaMedicalHistoryItem> currentMedicalConditions;

	private List<DcaCurrentMedication> currentMedication;

	/**
	 * Holds TestOrder objects from app.order.model, not from the entities package.
	 */
	private List<TestOrder> diagnosticTestGroupUiBindings;

	private List<DcaMedicalHistoryItem> familyHistory;

	private List<DcaMedicalHistoryItem> pastMedicalConditions;

	private DcaSocialHistory socialHistory;

	/**
	 * Each getter returns the stored reference, so an unset list reads as null, not as an empty
	 * list.
	 */
	public List<DcaMedicalHistoryItem> getAllergies() {
		return allergies;
	}

	public DcaBodyMeasurementsHistory getBodyMeasurements() {
		return bodyMeasurements;
	}

	public List<DcaMedicalHistoryItem> getCurrentMedicalConditions() {
		return currentMedicalConditions;
	}

	public List<DcaCurrentMedication> getCurrentMedication() {
		return currentMedication;
	}

	public List<TestOrder> getDiagnosticTestGroupUiBindings() {
		return diagnosticTestGroupUiBindings;
	}

	public List<DcaMedicalHistoryItem> getFamilyHistory() {
		return familyHistory;
	}

	public List<DcaMedicalHistoryItem> getPastMedicalConditions() {
		return pastMedicalConditions;
	}

	public DcaSocialHistory getSocialHistory() {
		return socialHistory;
	}

	/**
	 * The setters keep the list they are given, so later changes the caller makes to that list
	 * show up in this object.
	 */
	public void setAllergies(List<DcaMedicalHistoryItem> allergies) {
		this.allergies = allergies;
	}

	public void setCurrentMedicalConditions(
			List<DcaMedicalHistoryItem> currentMedicalConditions) {
		this.currentMedicalConditions = currentMedicalConditions;
	}

	public void setCurrentMedication(List<DcaCurrentMedication> currentMedication) {
		this.currentMedication = currentMedication;
	}

	public void setDiagnosticTestGroupUiBindings(
			List<TestOrder> diagnosticTestGroupUiBindings) {
		this.diagnosticTestGroupUiBindings = diagnosticTestGroupUiBindings;
	}

	public void setFamilyHistory(List<DcaMedicalHistoryItem> familyHistory) {
		this.familyHistory = familyHistory;
	}

	public void setPastMedicalConditions(
			List<DcaMedicalHistoryItem> pastMedicalConditions) {
		this.pastMedicalConditions = pastMedicalConditions;
	}

	public void setSocialHistory(DcaSocialHistory socialHistory) {
		this.socialHistory = socialHistory;
	}

}
