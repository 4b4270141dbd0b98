/*
 * Entitlement kinds that Gson maps from "0", "1", "2" and "99"; the last value skips the numbers
 * in between.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaEntitlementType {

    @SerializedName("0")
    None,

    @SerializedName("1")
    Capped,

    @SerializedName("2")
    Unlimited,

    @SerializedName("99")
    Available

}
