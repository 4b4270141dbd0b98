/*
 * Groups everything recorded against an appointment's notes: addendums, note items, screening
 * tests and consent information. Each getter returns the stored object itself, so a caller's
 * changes to a returned list show up here.
 */
package com.syrolio.webservice.entities;

import java.util.ArrayList;
import java.util.List;

public class DcaApptNotes {
    public List<DcaApptAddendum> getAddendums() {
        return addendums;
    }

    public AppointmentNotesConsent getConsentInformation() {
        return consentInformation;
    }

    public List<DcaAppointmentNoteItem> getDetails() {
        return details;
    }

    /**
     * Unlike the other two lists, screening tests are typed as the concrete ArrayList in both the
     * getter and the setter, so callers must supply an ArrayList.
     */
    public ArrayList<DcaScreeningTest> getScreeningTests() {
        return screeningTests;
    }

    public void setAddendums(List<DcaApptAddendum> addendums) {
        this.addendums = addendums;
    }

    public void setConsentInformation(AppointmentNotesConsent consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void setDetails(List<DcaAppointmentNoteItem> details) {
        this.details = details;
    }

    public void setScreeningTests(ArrayList<DcaScreeningTest> screeningTests) {
        this.screeningTests = screeningTests;
    }

    private List<DcaApptAddendum> addendums;
    private List<DcaAppointmentNoteItem> details;
    private ArrayList<DcaScreeningTest> screeningTests;
    private AppointmentNotesConsent consentInformation;
}
