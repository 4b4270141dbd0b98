/*
 * Communication kinds a preference covers, mapped by Gson to "0" and "1".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum CommunicationType {
  @SerializedName("0") OFFERS,
  @SerializedName("1") COMMUNICATIONS
}
