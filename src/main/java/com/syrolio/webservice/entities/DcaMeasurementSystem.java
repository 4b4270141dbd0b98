/*
 * Units for a measurement, carried through Gson as string codes.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

public enum DcaMeasurementSystem {

	/**
	 * Gson writes and reads these constants as "0", "1" and "2", not by their names.
	 */
	@SerializedName("0") Other,
	@SerializedName("1") Metric,
	@SerializedName("2") Imperial
}
