/*
 * Wraps a list of GP practices in one object.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class DcaNhsGpPracticesList implements Serializable {
	private ArrayList<DcaNhsGpPractice> gpPractices;

	/**
	 * Returns the list reference itself, which may be null.
	 */
	public ArrayList<DcaNhsGpPractice> getGpPractices() {
		return gpPractices;
	}

	public void setGpPractices(ArrayList<DcaNhsGpPractice> gpPractices) {
		this.gpPractices = gpPractices;
	}
}
