/*
 * A BMI value paired with its band. The constructor and setter set only the value, and there is no
 * setter for range, so range stays null unless filled by other means.
 */
package com.syrolio.webservice.entities;

public class DcaBmi {
    public DcaBmiRange getRange() {
        return range;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public DcaBmi(float value) {
        this.value = value;
    }

    private float value;
    private DcaBmiRange range;
}
