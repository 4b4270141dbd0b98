/*
 * Lists the booking states an appointment can have. Gson maps each JSON value "0" to "9" onto one
 * constant through its SerializedName.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum  DcaAppointmentBookStatus
{
    /**
     * The JSON value, not the constant's name or position, selects the constant. Renaming or
     * reordering constants keeps working only if each annotation stays attached to its constant.
     */
    @SerializedName("0")    APPOINTMENT_BOOK_STATUS_TENTATIVE,
    @SerializedName("1")    APPOINTMENT_BOOK_STATUS_REQUESTED,
    @SerializedName("2")    APPOINTMENT_BOOK_STATUS_TRIAGED,
    @SerializedName("3")    APPOINTMENT_BOOK_STATUS_IN_PROGRESS,
    @SerializedName("4")    APPOINTMENT_BOOK_STATUS_COMPLETE_NOTES,
    @SerializedName("5")    APPOINTMENT_BOOK_STATUS_NOTES_PUBLISHED,
    @SerializedName("6")    APPOINTMENT_BOOK_STATUS_COMPLETE,
    @SerializedName("7")    APPOINTMENT_BOOK_STATUS_CANCELLED,
    @SerializedName("8")    APPOINTMENT_BOOK_STATUS_DUE,
    @SerializedName("9")    APPOINTMENT_BOOK_STATUS_RESCHEDULED;

}
