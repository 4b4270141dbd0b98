package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these by the strings 0, 1 and 2, with NONE sent as 0.
 */
public enum RequiresAction {
    @SerializedName("0") NONE,
    @SerializedName("1") MAKE_PAYMENT,
    @SerializedName("2") CONTACT_POLICY_HOLDER;
}
