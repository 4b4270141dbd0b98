/*
 * Mutable note entry, built either empty and filled through setters or all at once through the
 * three-argument constructor; it does not implement Serializable.
 */
package com.syrolio.webservice.entities;

import java.util.List;

/**
 *
 * Represents an appointment note item with a title, a value and subnotes.
 *
 */
public class DcaAppointmentNoteItem {

  private String title;
  private String value;
  private List<AppointmentNoteItemSubnote> subnotes;

  public DcaAppointmentNoteItem() {}

  /**
   * Stores the subnote list reference as given, so the caller's later edits to that list show
   * through getSubnotes.
   */
  public DcaAppointmentNoteItem(String title, String value, List<AppointmentNoteItemSubnote> subnotes) {

    this.title = title;
    this.value = value;
    this.subnotes = subnotes;
  }

  public List<AppointmentNoteItemSubnote> getSubnotes() {
    return this.subnotes;
  }

  public String getTitle() {
    return this.title;
  }

  public String getValue() {
    return this.value;
  }

  public void setSubnotes(List<AppointmentNoteItemSubnote> subnotes) {
    this.subnotes = subnotes;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setValue(String value) {
    this.value = value;
  }

}
