/*
 * Contact channels, each mapped by Gson to a numeric string, from "0" for EMAIL to "4" for
 * PUSH_NOTIFICATION.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum CommunicationChannel {
  @SerializedName("0") EMAIL,
  @SerializedName("1") POST,
  @SerializedName("2") TELEPHONE,
  @SerializedName("3") TEXT_MESSAGE,
  @SerializedName("4") PUSH_NOTIFICATION
}
