/*
 * Adds an id, with a getter only, to the fields of DcaResponseResult.
 */
package com.syrolio.webservice.entities;

public class DcaAddDependantResponse extends DcaResponseResult {
  private String id;

  public String getId() {
    return this.id;
  }
}
