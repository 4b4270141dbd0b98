/*
 * BMI bands from extremely underweight to obese, which Gson reads and writes as the strings "1" to
 * "5".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum  DcaBmiRange {
    @SerializedName("1")
    ExtremelyUnderweight,
    @SerializedName("2")
    Underweight,
    @SerializedName("3")
    HealthyWeight,
    @SerializedName("4")
    Overweight,
    @SerializedName("5")
    Obese
}
