/*
 * Kinds of activation code, each read and written by Gson as a numeric string; for example "2"
 * maps to VOUCHER.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum ActivationCodeType {
  @SerializedName("0") UNRECOGNIZED,
  @SerializedName("1") LEAD,
  @SerializedName("2") VOUCHER,
  @SerializedName("3") OVER_18
}
