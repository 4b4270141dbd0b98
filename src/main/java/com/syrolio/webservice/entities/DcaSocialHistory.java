package com.syrolio.webservice.entities;

import java.io.Serializable;

/**
 * Smoking and drinking answers, held as option ids until mapped to their values.
 */
public class DcaSocialHistory implements Serializable {
    // Properties
    private String smoking;
    private String drinking;
    private boolean canAccessSocialHistory;

    // Getters & Setters
    public String getSmoking() {
        return smoking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public String getDrinking() {
        return drinking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public boolean canAccessSocialHistory() {
        return canAccessSocialHistory;
    }
}
