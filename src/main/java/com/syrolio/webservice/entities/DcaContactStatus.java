/*
 * Contact states, each read from and written to JSON by Gson as the numeric string in its
 * SerializedName annotation.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaContactStatus {
    @SerializedName("0")
    EmailSent,

    @SerializedName("1")
    Registered,

    @SerializedName("2")
    Active,

    @SerializedName("3")
    Draft,

    @SerializedName("4")
    Inactive,

    @SerializedName("5")
    Unverified,

    @SerializedName("6")
    Pending
}
