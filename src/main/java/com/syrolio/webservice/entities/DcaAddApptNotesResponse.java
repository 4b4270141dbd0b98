/*
 * Carries whether payment is required; it stays false until set.
 */
package com.syrolio.webservice.entities;

public class DcaAddApptNotesResponse {
  private boolean isPaymentRequired = false;

  public boolean isPaymentRequired() {
    return this.isPaymentRequired;
  }

  public void setIsPaymentRequired(boolean isPaymentRequired) {
    this.isPaymentRequired = isPaymentRequired;
  }
}
