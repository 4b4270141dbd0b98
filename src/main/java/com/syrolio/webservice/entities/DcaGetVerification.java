/*
 * Holds whether a patient needs verification, together with a verification status.
 */
package com.syrolio.webservice.entities;

public class DcaGetVerification {
    /**
     * A primitive, so it reads false until the setter is called.
     */
    private boolean patientNeedsVerification;
    private DcaProfileVerificationStatusEnum verificationStatus;

    public DcaGetVerification(){
    }

    /**
     * The name says "updated", but it returns the same field that setVerificationStatus writes.
     */
    public DcaProfileVerificationStatusEnum getUpdatedVerificationStatus() {
        return verificationStatus;
    }

    public boolean patientNeedsVerification() {
        return patientNeedsVerification;
    }

    public void setPatientNeedsVerification(boolean patientNeedsVerification) {
        this.patientNeedsVerification = patientNeedsVerification;
    }

    public void setVerificationStatus(DcaProfileVerificationStatusEnum verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}
