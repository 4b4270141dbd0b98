/*
 * Holds one triage question's id, question text, warning text and warning type. There are getters
 * only, with no setters or constructor, so the fields are filled from outside the shown methods.
 */
package com.syrolio.webservice.entities;

public class DcaTriageQuestion {
  //Properties
  private String id;
  private String questionText;
  private String warningText;
  private DcaWarningType warningType;
  private Integer order;

  // Getters & Setters
  public String getId() {
    return id;
  }

  public String getQuestionText() {
    return questionText;
  }

  public String getWarningText() {
    return warningText;
  }

  public DcaWarningType getWarningType() {
    return warningType;
  }
}
