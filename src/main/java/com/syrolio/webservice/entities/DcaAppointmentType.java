/*
 * Appointment types, which Gson reads and writes as the strings "1" to "4", not as the constant
 * names.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaAppointmentType {

    @SerializedName("1")
    APPOINTMENT_TYPE_VIDEO,
    @SerializedName("2")
    APPOINTMENT_TYPE_PHONE,
    @SerializedName("3")
    APPOINTMENT_TYPE_SPECIALIST,
    @SerializedName("4")
    APPOINTMENT_TYPE_DIAGNOSTIC
}
