/*
 * Carries an activation code and an optional date of birth; the one-argument constructor leaves
 * dateOfBirth null.
 */
package com.syrolio.webservice.entities;

public class ActivationCode {

  private String activationCode;

  private String dateOfBirth;

  public ActivationCode(String activationCode) {
    this.activationCode = activationCode;
  }

  public ActivationCode(String activationCode, String dateOfBirth) {
    this.activationCode = activationCode;
    this.dateOfBirth = dateOfBirth;
  }
}
