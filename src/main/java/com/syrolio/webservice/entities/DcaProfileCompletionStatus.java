/*
 * Decodes an integer bit mask of profile sections into separate completion flags. The constructor
 * tests each of three bits (contact details, GP details and emergency contact) and sets the
 * matching flag. It marks the whole profile complete only when the value equals the combined mask
 * exactly. Setters can change any flag afterwards without updating the others, so
 * isProfileComplete is never recomputed.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaProfileCompletionStatus implements Serializable {

    public static final int PROFILE_COMPLETION_STATUS_NONE = 0;
    public static final int PROFILE_COMPLETION_STATUS_CONTACT_DETAILS_COMPLETE = 0x1;
    public static final int PROFILE_COMPLETION_STATUS_GP_DETAILS_COMPLETE = 0x2;
    public static final int PROFILE_COMPLETION_STATUS_EMERGENCY_CONTACT_COMPLETE = 0x4;
    /**
     * Combined mask: 0x1 | 0x2 | 0x4 = 7.
     */
    public static final int PROFILE_COMPLETION_STATUS_ALL_COMPLETE = PROFILE_COMPLETION_STATUS_CONTACT_DETAILS_COMPLETE |
            PROFILE_COMPLETION_STATUS_GP_DETAILS_COMPLETE |
            PROFILE_COMPLETION_STATUS_EMERGENCY_CONTACT_COMPLETE;
    private boolean areContactDetailsComplete = false;
    private boolean areGpDetailsComplete = false;
    private boolean areEmergencyContactDetailsComplete = false;
    private boolean isProfileComplete = false;

    /**
     * Example: status 5, which is 0x1 | 0x4, sets the contact-details and emergency-contact flags
     * but not GP details, and isProfileComplete stays false. Status 0 leaves every flag false.
     */
    public DcaProfileCompletionStatus(int status) {
        if ((status & PROFILE_COMPLETION_STATUS_CONTACT_DETAILS_COMPLETE) == PROFILE_COMPLETION_STATUS_CONTACT_DETAILS_COMPLETE) {
            setAreContactDetailsComplete(true);
        }

        if ((status & PROFILE_COMPLETION_STATUS_GP_DETAILS_COMPLETE) == PROFILE_COMPLETION_STATUS_GP_DETAILS_COMPLETE) {
            setAreGpDetailsComplete(true);
        }

        if ((status & PROFILE_COMPLETION_STATUS_EMERGENCY_CONTACT_COMPLETE) == PROFILE_COMPLETION_STATUS_EMERGENCY_CONTACT_COMPLETE) {
            setAreEmergencyContactDetailsComplete(true);
        }

        // This is exact equality, not a mask test. Status 15 sets all three section flags because
        // bits 0x1, 0x2 and 0x4 are present, yet isProfileComplete stays false because the extra
        // 0x8 bit makes 15 differ from 7.
        if (status == PROFILE_COMPLETION_STATUS_ALL_COMPLETE) {
            setProfileComplete(true);
        }
    }

    public boolean areContactDetailsComplete() {
        return areContactDetailsComplete;
    }

    public boolean areEmergencyContactDetailsComplete() {
        return areEmergencyContactDetailsComplete;
    }

    public boolean areGpDetailsComplete() {
        return areGpDetailsComplete;
    }

    public boolean isProfileComplete() {
        return isProfileComplete;
    }

    public void setAreContactDetailsComplete(boolean areContactDetailsComplete) {
        this.areContactDetailsComplete = areContactDetailsComplete;
    }

    public void setAreEmergencyContactDetailsComplete(boolean areEmergencyContactDetailsComplete) {
        this.areEmergencyContactDetailsComplete = areEmergencyContactDetailsComplete;
    }

    public void setAreGpDetailsComplete(boolean areGpDetailsComplete) {
        this.areGpDetailsComplete = areGpDetailsComplete;
    }

    public void setProfileComplete(boolean profileComplete) {
        isProfileComplete = profileComplete;
    }
}
