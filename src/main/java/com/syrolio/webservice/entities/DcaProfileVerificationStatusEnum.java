/*
 * Lists profile verification states, exchanged through Gson as the numeric strings "0" to "4".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaProfileVerificationStatusEnum {
    @SerializedName("0")
    Unverified,
    @SerializedName("1")
    ProfilePhotoMissing,
    @SerializedName("2")
    PhotoIdMissing,
    @SerializedName("3")
    Pending,
    @SerializedName("4")
    Verified
}
