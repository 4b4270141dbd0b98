/*
 * A read-only snapshot of BMI, weight and height; nothing in the class sets the fields.
 */
package com.syrolio.webservice.entities;

public class DcaBodyMeasurementsHistory {

    public DcaBmi getBmi() {
        return bmi;
    }

    public DcaHeight getHeight() {
        return height;
    }

    public DcaWeight getWeight() {
        return weight;
    }

    /**
     * Height and weight may be missing independently, so callers should check these before using
     * either getter.
     */
    public boolean hasHeight() {
        return this.height != null;
    }

    public boolean hasWeight() {
        return this.weight != null;
    }

    private DcaBmi bmi;
    private DcaWeight weight;
    private DcaHeight height;
}
