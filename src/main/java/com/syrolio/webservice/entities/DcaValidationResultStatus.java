/*
 * Gson reads and writes these outcomes as the strings 0 to 3, not by constant name.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaValidationResultStatus {
    @SerializedName("0") Invalid,
    @SerializedName("1") Locked,
    @SerializedName("2") RequiresDateOfBirth,
    @SerializedName("3") Valid;

}
