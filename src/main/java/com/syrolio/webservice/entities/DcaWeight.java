package com.syrolio.webservice.entities;

/**
 * Stores a weight as a float tagged with its measurement system; nothing converts it, so the value
 * means something only together with that system.
 */
public class DcaWeight {
    private DcaMeasurementSystem measurementSystem;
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
