/*
 * Describes one uploaded file: its id and title, an enum file type plus a separate type-name
 * string, who uploaded it, who it was uploaded for and that party's id, and the upload date as a
 * string. It has plain getters and setters with no checks. Nothing keeps fileType and fileTypeName
 * consistent with each other.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaUpload implements Serializable {
  // Properties
  private String fileTitle;
  /**
   * Through DcaUploadType's Gson annotations this is read and written as "0" or "1".
   */
  private DcaUploadType fileType;
  private String fileTypeName;
  private String id;
  private String uploadedBy;
  private String uploadedFor;
  private String uploadedForId;
  /**
   * Kept as a raw string; nothing in this class parses or checks it.
   */
  private String uploadDate;

  // Getters & Setters
  public String getFileTitle() {
    return fileTitle;
  }

  public DcaUploadType getFileType() {
    return fileType;
  }

  public String getFileTypeName() {
    return fileTypeName;
  }

  public String getId() {
    return id;
  }

  public String getUploadDate() {
    return uploadDate;
  }

  public String getUploadedBy() {
    return uploadedBy;
  }

  public String getUploadedFor() {
    return uploadedFor;
  }

  public String getUploadedForId() {
    return uploadedForId;
  }

  public void setFileTitle(String fileTitle) {
    this.fileTitle = fileTitle;
  }

  public void setFileType(DcaUploadType fileType) {
    this.fileType = fileType;
  }

  public void setFileTypeName(String fileTypeName) {
    this.fileTypeName = fileTypeName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setUploadDate(String uploadDate) {
    this.uploadDate = uploadDate;
  }

  public void setUploadedBy(String uploadedBy) {
    this.uploadedBy = uploadedBy;
  }

  public void setUploadedFor(String uploadedFor) {
    this.uploadedFor = uploadedFor;
  }

  public void setUploadedForId(String uploadedForId) {
    this.uploadedForId = uploadedForId;
  }
}
