package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Enum that represents the selection of Doctor Gender
 */
public enum DcaDoctorGender {

    /**
     * Numbering starts at 1, so a wire value of "0" matches no constant.
     */
    @SerializedName("1")
    DOCTOR_GENDER_ANY,

    @SerializedName("2")
    DOCTOR_GENDER_FEMALE,

    @SerializedName("3")
    DOCTOR_GENDER_MALE,

    @SerializedName("4")
    DOCTOR_SPECIFIC

}
