package com.syrolio.webservice.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The doctor of an appointment as the appointment details carry it, under the same JSON names as
 * Doctor.
 */
public class DcaApptDoctorDetails implements Serializable {
    // Properties
    private String id;
    private String profileName;
    private String gmcRegistration;
    private ArrayList<DcaLanguage> languagesSpoken;
    private String experienceAndSpecialAreasOfInterest;
    private String smallPhotoUrl;
    private String largePhotoUrl;

    /**
     * Missing values take Doctor's defaults.
     */
    public Doctor toDoctor() {
        // Starts from a fresh empty doctor so each null field gets that doctor's value, field by
        // field.
        Doctor empty = Doctor.emptyDoctor();
        // Keeps the same list object when present, so changes to the result's languages also show
        // up here.
        List<DcaLanguage> languages = languagesSpoken != null ? languagesSpoken : empty.getLanguagesSpoken();
        return new Doctor(id != null ? id : empty.getDoctorId(),
                profileName != null ? profileName : empty.getProfileName(),
                gmcRegistration != null ? gmcRegistration : empty.getGmcRegistration(),
                languages,
                experienceAndSpecialAreasOfInterest != null ? experienceAndSpecialAreasOfInterest : empty.getDoctorExpAndSpec(),
                smallPhotoUrl != null ? smallPhotoUrl : empty.getDoctorPhoto(),
                largePhotoUrl != null ? largePhotoUrl : empty.getImageLarge());
    }
}
