/*
 * Result of checking an activation code: a success flag, the code's details and a validation
 * status. isSuccessResult has only a getter here.
 */
package com.syrolio.webservice.entities;

public class ActivationCodeVerification {

  private boolean isSuccessResult;
  private ActivationCodeInformation activationCodeInformation;
  /**
   * The field is named result, while its accessors are named getValidationResultStatus and
   * setValidationResultStatus.
   */
  private DcaValidationResultStatus result;

  public boolean getIsSuccessResult() {
    return isSuccessResult;
  }

  public ActivationCodeInformation getActivationCodeInformation() {
    return activationCodeInformation;
  }

  public DcaValidationResultStatus getValidationResultStatus() {
    return result;
  }

  public void setActivationCodeInformation(ActivationCodeInformation activationCodeInformation) {
    this.activationCodeInformation = activationCodeInformation;
  }

  public void setValidationResultStatus(DcaValidationResultStatus result) {
    this.result = result;
  }
}
