/*
 * A height is a value plus a unit system, and the system tells how to read the number.
 */
package com.syrolio.webservice.entities;

public class DcaHeight {
	private DcaMeasurementSystem measurementSystem;
	/**
	 * A float that defaults to 0 when no value has been set.
	 */
	private float value;

	public DcaMeasurementSystem getMeasurementSystem() {
		return measurementSystem;
	}

	public float getValue() {
		return value;
	}

	public void setMeasurementSystem(DcaMeasurementSystem measurementSystem) {
		this.measurementSystem = measurementSystem;
	}

	public void setValue(float value) {
		this.value = value;
	}
}
