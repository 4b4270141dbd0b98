/*
 * Billing models sent through Gson as codes "0" to "2".
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaPaymentModelType {

	@SerializedName("0") Annual,
	@SerializedName("1") Monthly,
	@SerializedName("2") PAYG
}
