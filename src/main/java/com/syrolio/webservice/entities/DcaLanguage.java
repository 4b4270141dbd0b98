package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Holds only the language's name string, unchanged.
 */
public class DcaLanguage implements Serializable {
  // Properties
  private String name;

  // Getters & Setters
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
