/*
 * Patient that may be booked for a new appointment, carrying an id, a name, a reference number and
 * flags for booking and age. It can be duplicated three ways: clone, publicClone (which just
 * delegates to clone), and the copy constructor.
 */
package com.syrolio.webservice.entities;

import app.util.copy.Duplicable;

/**
 * The patient who can be booked for a new Appointment
 */
public class DcaBookablePatient implements Duplicable<DcaBookablePatient> {
    private String  patientId         = null;
    private String  fullName          = null;
    /**
     * A patient made with the no-argument constructor may be booked until told otherwise, while
     * isUnder18 starts as false.
     */
    private boolean isBookingAllowed  = true;
    private String  referenceNumber   = null;
    private boolean isUnder18;

    public DcaBookablePatient() {
    }

    public boolean getIsBookingAllowed() {
        return this.isBookingAllowed;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getPatientName() {
        return this.fullName;
    }

    public String getReferenceNumber() {
        return this.referenceNumber;
    }

    public boolean isUnder18() {
        return this.isUnder18;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    /**
     * Writes the fullName field, which getPatientName reads.
     */
    public void setPatientName(final String fullName) {
        this.fullName = fullName;
    }

    @Override
    public DcaBookablePatient clone() {
        try {
            return (DcaBookablePatient) super.clone();
        } catch (CloneNotSupportedException ex) {
            return new DcaBookablePatient(this.patientId, this.fullName, this.isBookingAllowed,
                    this.isUnder18, this.referenceNumber);
        }
    }

    @Override
    public DcaBookablePatient publicClone() {
        return clone();
    }

    public DcaBookablePatient(final String patientId, final String patientName, final boolean isBookingAllowed,
                              final boolean isUnder18, final String referenceNumber) {
        this.patientId = patientId;
        this.fullName = patientName;
        this.isBookingAllowed = isBookingAllowed;
        this.isUnder18 = isUnder18;
        this.referenceNumber = referenceNumber;
    }

    public DcaBookablePatient(final DcaBookablePatient item) {
        super();
        this.patientId = item.getPatientId();
        this.fullName = item.getPatientName();
        this.isBookingAllowed = item.getIsBookingAllowed();
        this.referenceNumber = item.getReferenceNumber();
        // Reads isUnder18 from the field directly while the others go through getters; item must
        // be non-null.
        this.isUnder18 = item.isUnder18;
    }
}
