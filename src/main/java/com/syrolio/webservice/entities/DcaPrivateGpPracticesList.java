/*
 * Holds a list of private GP practices in a public field, which the Parcelable wrapper reads and
 * assigns directly as well as through the getter and setter.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;

/*
    Collects the details of private GP practices.
     */
public class DcaPrivateGpPracticesList {
    public ArrayList<DcaGpPrivatePractice> gpPractices;

    public ArrayList<DcaGpPrivatePractice> getGpPractices() {
        return gpPractices;
    }

    public void setGpPractices(ArrayList<DcaGpPrivatePractice> gpPractices) {
        this.gpPractices = gpPractices;
    }
}
