/*
 * Lists the country categories a prescription can have. Gson reads and writes each constant as the
 * numeric string in its SerializedName, "0" through "4".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaPrescriptionCountryType {
    @SerializedName("0")
    PRESCRIPTION_COUNTRY_TYPE_UNKNOWN,
    @SerializedName("1")
    PRESCRIPTION_COUNTRY_TYPE_EEA,
    @SerializedName("2")
    PRESCRIPTION_COUNTRY_TYPE_OTC,
    @SerializedName("3")
    PRESCRIPTION_COUNTRY_TYPE_REGULATED,
    @SerializedName("4")
    PRESCRIPTION_COUNTRY_TYPE_ROI
}
