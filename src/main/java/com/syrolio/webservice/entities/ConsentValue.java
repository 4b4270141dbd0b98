/*
 * Consent answers, mapped by Gson to "0" (NO_CONSENT), "1" (YES) and "2" (NO).
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum ConsentValue {
  @SerializedName("0") NO_CONSENT,
  @SerializedName("1") YES,
  @SerializedName("2") NO
}
