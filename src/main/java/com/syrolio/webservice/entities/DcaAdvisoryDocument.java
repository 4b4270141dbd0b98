/*
 * Serializable document entry with a title, text, a link and a PDF name, each with a getter and a
 * setter and no checks.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaAdvisoryDocument implements Serializable {

  private String text;
  /**
   * pdfName and link are separate strings; nothing here derives one from the other.
   */
  private String pdfName;
  private String link;
  private String title;

  public String getLink() {
    return link;
  }

  public String getPdfName() {
    return pdfName;
  }

  public String getText() {
    return text;
  }

  public String getTitle() {
    return title;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setPdfName(String pdfName) {
    this.pdfName = pdfName;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
