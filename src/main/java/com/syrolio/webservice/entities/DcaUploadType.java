/*
 * Upload file kind; Gson reads and writes Image as "0" and Document as "1".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaUploadType {
  @SerializedName("0")
  Image,
  @SerializedName("1")
  Document
}
