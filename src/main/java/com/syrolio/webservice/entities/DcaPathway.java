package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Follow-up pathways, each sent through Gson as a code from "0" to "4".
 */
public enum DcaPathway {

	@SerializedName("0") Advised,
	@SerializedName("1") Routine,
	@SerializedName("2") DeclineAdvised,
	@SerializedName("3") DeclineRoutine,
	@SerializedName("4") NotSuitable
}
