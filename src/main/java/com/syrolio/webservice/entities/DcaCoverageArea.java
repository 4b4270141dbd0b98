/*
 * Coverage area, read from JSON as "0" for UK or "1" for Worldwide.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaCoverageArea {

    @SerializedName("0")
    UK,

    @SerializedName("1")
    Worldwide

}
