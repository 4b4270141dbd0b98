/*
 * Serializable holder for a fit note on an appointment: when it was created, the doctor's name,
 * and a URL to download it from. All three are plain strings with getters and setters, and the
 * class does no parsing or checking of them.
 */
package com.syrolio.webservice.entities;

import java.io.Serializable;

public class DcaApptFitNote implements Serializable {
    public String getCreationDate() {
        return creationDate;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    private String creationDate;
    private String doctorName;
    private String downloadUrl;
}
