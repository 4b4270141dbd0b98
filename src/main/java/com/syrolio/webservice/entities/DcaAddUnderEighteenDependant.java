/*
 * Mutable holder for a dependant's details: names, birth date, gender, title and relationship ids,
 * GP details, and a photo. The photo comes as a File with its name, MIME type and dimensions.
 * Every field has a getter and a setter, and none is checked. The int ids are 0 and the other
 * fields null when never set.
 */
package com.syrolio.webservice.entities;

import java.io.File;

public class DcaAddUnderEighteenDependant {

  private String firstName;
  private String lastName;
  /**
   * Kept as a string, so its format is whatever the caller supplies.
   */
  private String birthDate;
  private String photoName;
  private String mimeType;
  private DcaPhotoDimensions photoDimensions;
  /**
   * Only a File reference. photoName, mimeType and photoDimensions are set separately and are not
   * derived from this file here.
   */
  private File photoFile;
  /**
   * Like the other int ids, it reads 0 when its setter was never called.
   */
  private int genderId;
  private int titleId;
  private int relationshipId;
  private DcaGpDetails gpDetails;

  public String getBirthDate() {
    return this.birthDate;
  }

  public String getFirstName() {
    return firstName;

  }

  public int getGenderId() {
    return this.genderId;
  }

  public DcaGpDetails getGpDetails() {
    return this.gpDetails;
  }

  public String getLastName() {
    return this.lastName;
  }

  public String getMimeType() {
    return this.mimeType;
  }

  public DcaPhotoDimensions getPhotoDimensions() {
    return this.photoDimensions;
  }

  public File getPhotoFile() {
    return this.photoFile;
  }

  public String getPhotoName() {
    return this.photoName;
  }

  public int getRelationshipId() {
    return this.relationshipId;
  }

  public int getTitleId() {
    return this.titleId;
  }

  public void setBirthDate(String birthDate) {
    this.birthDate = birthDate;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setGenderId(int genderId) {
    this.genderId = genderId;
  }

  public void setGpDetails(DcaGpDetails gpDetails) {
    this.gpDetails = gpDetails;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  public void setPhotoDimensions(DcaPhotoDimensions photoDimensions) {
    this.photoDimensions = photoDimensions;
  }

  public void setPhotoFile(File photoFile) {
    this.photoFile = photoFile;
  }

  public void setPhotoName(String photoName) {
    this.photoName = photoName;
  }

  public void setRelationshipId(int relationshipId) {
    this.relationshipId = relationshipId;
  }

  public void setTitleId(int titleId) {
    this.titleId = titleId;
  }
}
