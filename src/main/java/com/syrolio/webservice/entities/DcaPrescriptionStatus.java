/*
 * Lists prescription statuses, exchanged through Gson as the numeric strings "0" to "6". The
 * SerializedName values, not the declaration order, fix the wire value of each status.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaPrescriptionStatus {
    @SerializedName("0")
    PRESCRIPTION_STATUS_DISPENSED,
    @SerializedName("1")
    PRESCRIPTION_STATUS_EXPIRED,
    @SerializedName("2")
    PRESCRIPTION_STATUS_INACTIVE,
    @SerializedName("3")
    PRESCRIPTION_STATUS_ISSUED,
    @SerializedName("4")
    PRESCRIPTION_STATUS_DRAFT,
    @SerializedName("5")
    PRESCRIPTION_STATUS_PENDING,
    @SerializedName("6")
    PRESCRIPTION_STATUS_ORDERED
}
