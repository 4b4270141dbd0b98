/*
 * Lists referral types, which Gson serializes as "0" to "2".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaReferralType {
    @SerializedName("0")
    Open,
    @SerializedName("1")
    InPerson,
    @SerializedName("2")
    PlanBenefit
}
