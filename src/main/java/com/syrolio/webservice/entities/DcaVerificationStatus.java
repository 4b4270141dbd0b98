/*
 * Pairs a flag for whether the patient needs verification with an integer status code; these stay
 * false and 0 until set.
 */
package com.syrolio.webservice.entities;

public class DcaVerificationStatus {
    private boolean patientNeedsVerification;
    private int verificationStatus;

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public boolean patientNeedsVerification() {
        return patientNeedsVerification;
    }

    public void setPatientNeedsVerification(boolean patientNeedsVerification) {
        this.patientNeedsVerification = patientNeedsVerification;
    }

    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}
