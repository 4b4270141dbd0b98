/*
 * Groups an appointment's payment details with the customer's payment details.
 */
package com.syrolio.webservice.entities;

public class DcaPayment {

	/**
	 * Either part may be null, because the two are set separately and nothing requires both.
	 */
	private DcaApptPayment appointmentPaymentDetails;
	private DcaCustomerPaymentDetail customerPaymentDetails;

	public DcaApptPayment getAppointmentPaymentDetails() {
		return appointmentPaymentDetails;
	}


	public DcaCustomerPaymentDetail getCustomerPaymentDetails() {
		return customerPaymentDetails;
	}

	public void setAppointmentPaymentDetails(DcaApptPayment appointmentPaymentDetails) {
		this.appointmentPaymentDetails = appointmentPaymentDetails;
	}

	public void setCustomerPaymentDetails(DcaCustomerPaymentDetail customerPaymentDetails) {
		this.customerPaymentDetails = customerPaymentDetails;
	}
}
