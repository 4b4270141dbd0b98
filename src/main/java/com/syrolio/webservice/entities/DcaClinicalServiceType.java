package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Represent the different flows a user can take to create appointment.
 */
public enum DcaClinicalServiceType {

    /**
     * Gson uses the quoted numbers, so renaming or reordering the constants leaves the wire values
     * unchanged.
     */
    @SerializedName("0")
    REGULAR_APPOINTMENT,

    @SerializedName("1")
    HEALTH_REVIEW,

    @SerializedName("2")
    MENTAL_HEALTH,

    @SerializedName("3")
    UNKNOWN

}
