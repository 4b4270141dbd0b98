/*
 * Who added an item, mapped by Gson to "0" for PATIENT and "1" for DOCTOR.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaAddedBy
{
  @SerializedName("0") PATIENT,
  @SerializedName("1")DOCTOR;

  private DcaAddedBy() {}
}
