/*
 * Holds a title's numeric id and its name, with the name read and written through getTitleName and
 * setTitleName.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaTitle implements Serializable {
  // Properties
  private int id;
  private String name;

  // Default Values
  public DcaTitle() {
    // -1 rather than Java's default 0 marks an instance whose id was never set.
    id = -1;
  }

  // Getters & Setters
  public int getId() {
    return id;
  }

  public String getTitleName() {
    return name;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setTitleName(String name) {
    this.name = name;
  }
}
