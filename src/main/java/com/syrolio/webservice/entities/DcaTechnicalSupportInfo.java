/*
 * Holds a technical-issues flag and its display text with plain getters and setters; the flag is a
 * boxed Boolean, so it can be null as well as true or false.
 */
package com.syrolio.webservice.entities;

public class DcaTechnicalSupportInfo {
  // Properties
  private Boolean technicalIssuesEnabled;
  private String technicalIssuesText;

  // Getters & Setters
  public Boolean getTechnicalIssuesEnabled() {
    return technicalIssuesEnabled;
  }

  public String getTechnicalIssuesText() {
    return technicalIssuesText;
  }

  public void setTechnicalIssuesEnabled(Boolean technicalIssuesEnabled) {
    this.technicalIssuesEnabled = technicalIssuesEnabled;
  }

  public void setTechnicalIssuesText(String technicalIssuesText) {
    this.technicalIssuesText = technicalIssuesText;
  }
}
