package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps these by the strings url and platform-url.
 */
public enum MentalHealthSectionButtonType {
    @SerializedName("url") URL,
    @SerializedName("platform-url") PLATFORM_URL;
}
