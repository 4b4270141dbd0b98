/*
 * Extends the appointment booking request with a follow-up date and adds a copy factory. from
 * builds a new instance and moves each listed property across by pairing a getter on the source
 * with the matching setter on the new object. The result carries the source's values for those
 * properties only; any property not listed in from keeps its default on the copy.
 */
package com.syrolio.webservice.entities;

public class DcaBookFollowUpAppointment extends DcaBookAppointment {

    /**
     * Held as text; nothing here parses or checks its format.
     */
    private String followUpAppointmentDate;

    /**
     * The source must be non-null, since its getters are called directly. The source is only read,
     * never changed.
     */
    public static DcaBookFollowUpAppointment from(DcaBookFollowUpAppointment that) {
        DcaBookFollowUpAppointment dcaBookFollowUpAppointment = new DcaBookFollowUpAppointment();

        dcaBookFollowUpAppointment.setType(that.getType());
        dcaBookFollowUpAppointment.setCountryId(that.getCountryId());
        dcaBookFollowUpAppointment.setTimezoneId(that.getTimezoneId());
        dcaBookFollowUpAppointment.setDoctorGenderSelection(that.getDoctorGenderSelection());
        dcaBookFollowUpAppointment.setDoctorId(that.getDoctorId());
        dcaBookFollowUpAppointment.setDoctorName(that.getDoctorName());
        dcaBookFollowUpAppointment.setRequestedTime(that.getRequestedTime());
        dcaBookFollowUpAppointment.setFirstEnteredRequestedTime(that.getFirstEnteredRequestedTime());
        dcaBookFollowUpAppointment.setMobilePhoneNumber(that.getMobilePhoneNumber());
        dcaBookFollowUpAppointment.setMobilePhonePrefixId(that.getMobilePhonePrefixId());
        dcaBookFollowUpAppointment.setDate(that.getDate());
        dcaBookFollowUpAppointment.setProvisionalId(that.getProvisionalId());
        dcaBookFollowUpAppointment.setHealthConcernId(that.getHealthConcernId());
        dcaBookFollowUpAppointment.setHealthConcernName(that.getHealthConcernName());
        dcaBookFollowUpAppointment.setHealthConcernOther(that.getHealthConcernOther());
        dcaBookFollowUpAppointment.setSymptoms(that.getSymptoms());
        dcaBookFollowUpAppointment.setAppointmentId(that.getAppointmentId());
        dcaBookFollowUpAppointment.setPatientId(that.getPatientId());
        dcaBookFollowUpAppointment.setPatientName(that.getPatientName());
        dcaBookFollowUpAppointment.setAcceptedUKJurisdiction(that.getAcceptedUKJurisdiction());
        // The getter is named getIsFollowUpAppointment while the setter drops the Is, so renaming
        // either side must keep this pair in step.
        dcaBookFollowUpAppointment.setFollowUpAppointment(that.getIsFollowUpAppointment());
        dcaBookFollowUpAppointment.setFollowUpFromAppointmentId(that.getFollowUpFromAppointmentId());
        // Copies the only field this subclass adds on top of the parent's properties.
        dcaBookFollowUpAppointment.setFollowUpAppointmentDate(that.getFollowUpAppointmentDate());
        dcaBookFollowUpAppointment.setDoNotShareNotesWithGp(that.getDoNotShareNotesWithGp());
        dcaBookFollowUpAppointment.setClinicalServiceType(that.getClinicalServiceType());
        dcaBookFollowUpAppointment.setAnswer(that.getAnswer());

        return dcaBookFollowUpAppointment;
    }

    public String getFollowUpAppointmentDate() {
        return followUpAppointmentDate;
    }

    public void setFollowUpAppointmentDate(final String followUpAppointmentDate) {
        this.followUpAppointmentDate = followUpAppointmentDate;
    }
}
