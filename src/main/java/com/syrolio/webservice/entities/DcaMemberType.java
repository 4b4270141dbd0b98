/*
 * Whether a member is the primary one or an additional adult or child.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaMemberType {
	/**
	 * Gson uses "0", "1" and "2" as the JSON values.
	 */
	@SerializedName("0") Primary,
	@SerializedName("1") AdditionalOver18,
	@SerializedName("2") AdditionalUnder18
}
