/*
 * Reports whether a health review can be booked.
 */
package com.syrolio.webservice.entities;

public class DcaHealthReviewAvailability {
	private Boolean isHealthReviewAvailable;

	/**
	 * Returns the Boolean wrapper, and unboxing it when null throws NullPointerException.
	 */
	public Boolean isHealthReviewAvailable() {
		return isHealthReviewAvailable;
	}

	public void setHealthReviewAvailable(Boolean isHealthReviewAvailable) {
		this.isHealthReviewAvailable = isHealthReviewAvailable;
	}
}
