/*
 * Extends DcaBasePrescriptionFeedback with a delivery address, adding only a getter and setter for
 * that address to the inherited members.
 */
package com.syrolio.webservice.entities;

@SuppressWarnings("unused")
public class DcaUKDeliveryPrescriptionFeedback extends DcaBasePrescriptionFeedback {
  // Properties
  private DcaAddress deliveryAddress;

  // Getters & Setters
  public DcaAddress getDeliveryAddress() {
    return deliveryAddress;
  }

  public void setDeliveryAddress(DcaAddress deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }
}
