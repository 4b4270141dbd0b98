package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these by the strings 0, 1, 2 and -1, with UNKNOWN sent as -1.
 */
public enum DcaWarningType {
    @SerializedName("0") NONE,
    @SerializedName("1") AFFIRMATIVE,
    @SerializedName("2") NEGATIVE,
    @SerializedName("-1") UNKNOWN
}
