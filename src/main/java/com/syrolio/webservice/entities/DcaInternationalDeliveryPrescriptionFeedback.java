/*
 * Prescription feedback that adds a delivery address to the base feedback fields.
 */
package com.syrolio.webservice.entities;

public class DcaInternationalDeliveryPrescriptionFeedback extends DcaBasePrescriptionFeedback {
	private DcaAddress address;

	public DcaAddress getAddress() {
		return address;
	}

	public void setAddress(DcaAddress address) {
		this.address = address;
	}
}
