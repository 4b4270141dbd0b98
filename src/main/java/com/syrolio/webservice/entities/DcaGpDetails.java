/*
 * A patient's GP registration: the practice's name, id and code, a flag for having no registered
 * GP, and a public-health flag.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaGpDetails implements Serializable {
	private String patientId;
	private String gpPractice;
	private String gpPracticeId;

	private String gpPracticeNacsCode;
	private boolean dontHaveRegisteredGp;
	/**
	 * Its setter is setPublicHealth, not setIsPublicHealth, which matters to anything that matches
	 * accessor names.
	 */
	private boolean isPublicHealth;

	public DcaGpDetails() {}

	public boolean getDontHaveRegisteredGp() {
		return dontHaveRegisteredGp;
	}

	public String getGpPractice() {
		return gpPractice;
	}

	public String getGpPracticeId() {
		return gpPracticeId;
	}

	public String getGpPracticeNacsCode() {
		return gpPracticeNacsCode;
	}

	public String getPatientId() {
		return patientId;
	}

	public boolean isPublicHealth() {
		return isPublicHealth;
	}

	public void setDontHaveRegisteredGp(boolean dontHaveRegisteredGp) {
		this.dontHaveRegisteredGp = dontHaveRegisteredGp;
	}

	public void setGpPractice(String gpPractice) {
		this.gpPractice = gpPractice;
	}

	public void setGpPracticeId(String gpPracticeId) {
		this.gpPracticeId = gpPracticeId;
	}

	public void setGpPracticeNacsCode(String gpPracticeNacsCode) {
		this.gpPracticeNacsCode = gpPracticeNacsCode;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public void setPublicHealth(boolean isPublicHealth) {
		this.isPublicHealth = isPublicHealth;
	}

	/**
	 * The parameter order differs from the field order: the code comes before the practice id, and
	 * both are Strings, so swapped arguments still compile but store the wrong values.
	 */
	public DcaGpDetails(String patientId, String gpPractice, String gpPracticeNacsCode, String gpPracticeId,
			boolean dontHaveRegisteredGp, boolean isPublicHealth) {
		super();
		this.patientId = patientId;
		this.gpPractice = gpPractice;
		this.gpPracticeNacsCode = gpPracticeNacsCode;
		this.gpPracticeId = gpPracticeId;
		this.dontHaveRegisteredGp = dontHaveRegisteredGp;
		this.isPublicHealth = isPublicHealth;
	}

	/**
	 * Copies only the id, practice, practice id and no-GP flag from the user, so
	 * gpPracticeNacsCode stays null and isPublicHealth stays false.
	 */
	public DcaGpDetails(DcaUser user) {
		super();
		this.patientId = user.getId();
		this.gpPractice = user.getGpPractice();
		this.gpPracticeId = user.getGpPracticeId();
		this.dontHaveRegisteredGp = user.dontHaveRegisteredGp();
	}
}
