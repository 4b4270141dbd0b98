/*
 * Says whether booking is locked, which RequiresAction applies and a payment details URL. These
 * sit on top of the fields inherited from DcaResponseResult.
 */
package com.syrolio.webservice.entities;

public class BookingLocked extends DcaResponseResult {

  private boolean isBookingLocked;
  /**
   * The accessors use the name RequiresActionEnum, not the field name requiredUserAction.
   */
  private RequiresAction requiredUserAction;
  private String paymentDetailsUrl;

  public boolean getIsBookingLocked() {
    return isBookingLocked;
  }

  public String getPaymentDetailsUrl() {
    return paymentDetailsUrl;
  }

  public RequiresAction getRequiresActionEnum() {
    return requiredUserAction;
  }

  public void setIsBookingLocked(boolean bookingLocked) {
    isBookingLocked = bookingLocked;
  }

  public void setPaymentDetailsUrl(String paymentDetailsUrl) {
    this.paymentDetailsUrl = paymentDetailsUrl;
  }

  public void setRequiresActionEnum(RequiresAction requiresActionEnum) {
    requiredUserAction = requiresActionEnum;
  }
}
