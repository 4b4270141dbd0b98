/*
 * Lists the prescription types. Each is exchanged through Gson as the numeric string "0" to "3" in
 * its SerializedName.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaPrescriptionType {
    @SerializedName("0")
    PRESCRIPTION_TYPE_DELIVERY,
    @SerializedName("1")
    PRESCRIPTION_TYPE_ELECTRONIC,
    @SerializedName("2")
    PRESCRIPTION_TYPE_FAX,
    @SerializedName("3")
    PRESCRIPTION_TYPE_INTERNATIONAL
}
