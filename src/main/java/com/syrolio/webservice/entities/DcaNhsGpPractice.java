/*
 * A GP practice as it appears in a practice search result: id and address.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaNhsGpPractice implements Serializable {
	/**
	 * The address is a single string, not a structured address.
	 */
	private String address;
	private String gpPracticeId;

	public String getAddress() {
		return address;
	}

	public String getGpPracticeId() {
		return gpPracticeId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setGpPracticeId(String gpPracticeId) {
		this.gpPracticeId = gpPracticeId;
	}
}
