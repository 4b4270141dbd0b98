/*
 * Carries one appointment booking request: patient, health concern, time, doctor choice, contact
 * phone, consent flags and question answers, as a Serializable bean that Gson maps to JSON.
 * Besides plain getters and setters, it turns the doctor gender and appointment type enums into
 * display strings. switchAppointmentTypeToVideo changes the type and drops the phone contact. The
 * Boolean fields are boxed, so each can be null as well as true or false.
 */
package com.syrolio.webservice.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class DcaBookAppointment implements Serializable {
    public Boolean getAcceptedUKJurisdiction() {
        return acceptedUKJurisdiction;
    }

    public Map<String, Boolean> getAnswer() {
        return answer;
    }

    public String getAppointmentId() {
        return this.appointmentId;
    }

    public DcaClinicalServiceType getClinicalServiceType() {
        return clinicalServiceType;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getDate() {
        return date;
    }

    public Boolean getDoNotShareNotesWithGp() {
        return doNotShareNotesWithGp;
    }

    /**
     * A null selection gives null. Each listed constant gives a fixed English label, for example
     * DOCTOR_GENDER_FEMALE gives "Female". Any constant not listed in the switch falls through to
     * an empty string.
     */
    public String getDoctorGenderName() {
        if (doctorGenderSelection == null) return null;

        switch (doctorGenderSelection) {
            case DOCTOR_GENDER_ANY:
                return "Any";
            case DOCTOR_GENDER_MALE:
                return "Male";
            case DOCTOR_GENDER_FEMALE:
                return "Female";
            case DOCTOR_SPECIFIC:
                return "Specific";
        }

        return "";
    }

    public DcaDoctorGender getDoctorGenderSelection() {
        return doctorGenderSelection;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFirstEnteredRequestedTime() {
        return firstEnteredRequestedTime;
    }

    public String getFollowUpFromAppointmentId() {
        return followUpFromAppointmentId;
    }

    public String getHealthConcernId() {
        return healthConcernId;
    }

    public String getHealthConcernName() {
        return healthConcernName;
    }

    public String getHealthConcernOther() {
        return healthConcernOther;
    }

    public Boolean getIsFollowUpAppointment() {
        return isFollowUpAppointment;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getMobilePhonePrefixId() {
        return mobilePhonePrefixId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getProvisionalId() {
        return provisionalId;
    }

    public String getRequestedTime() {
        return requestedTime;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getTimezoneId() {
        return timeZoneId;
    }

    public DcaAppointmentType getType() {
        return type;
    }

    /**
     * Only video and phone have labels. APPOINTMENT_TYPE_SPECIALIST and
     * APPOINTMENT_TYPE_DIAGNOSTIC both give an empty string, and a null type gives null, so
     * callers can tell "no type" apart from "unnamed type".
     */
    public String getTypeName() {
        if (type == null) return null;

        switch (type) {
            case APPOINTMENT_TYPE_VIDEO:
                return "video";
            case APPOINTMENT_TYPE_PHONE:
                return "phone";
        }

        return "";
    }

    /**
     * Returns false when type is null, since the comparison is by reference against the enum
     * constant.
     */
    public boolean isPhone() { return type == DcaAppointmentType.APPOINTMENT_TYPE_PHONE; }

    public void setAcceptedUKJurisdiction(Boolean acceptedUKJurisdiction) {
        this.acceptedUKJurisdiction = acceptedUKJurisdiction;
    }

    public void setAnswer(Map<String, Boolean> answer) {
        this.answer = answer;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setClinicalServiceType(DcaClinicalServiceType clinicalServiceType) {
        this.clinicalServiceType = clinicalServiceType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoNotShareNotesWithGp(Boolean doNotShareNotesWithGp) {
        this.doNotShareNotesWithGp = doNotShareNotesWithGp;
    }

    public void setDoctorGenderSelection(DcaDoctorGender doctorGenderSelection) {
        this.doctorGenderSelection = doctorGenderSelection;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setFirstEnteredRequestedTime(String firstEnteredRequestedTime) {
        this.firstEnteredRequestedTime = firstEnteredRequestedTime;
    }

    /**
     * The setter is named setFollowUpAppointment while the getter is getIsFollowUpAppointment;
     * both use the isFollowUpAppointment field.
     */
    public void setFollowUpAppointment(Boolean isFollowUpAppointment) {
        this.isFollowUpAppointment = isFollowUpAppointment;
    }

    public void setFollowUpFromAppointmentId(String followUpFromAppointmentId) {
        this.followUpFromAppointmentId = followUpFromAppointmentId;
    }

    public void setHealthConcernId(String healthConcernId) {
        this.healthConcernId = healthConcernId;
    }

    public void setHealthConcernName(String healthConcernName) {
        this.healthConcernName = healthConcernName;
    }

    public void setHealthConcernOther(String healthConcernOther) {
        this.healthConcernOther = healthConcernOther;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setMobilePhonePrefixId(String mobilePhonePrefixId) {
        this.mobilePhonePrefixId = mobilePhonePrefixId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setProvisionalId(String provisionalId) {
        this.provisionalId = provisionalId;
    }

    public void setRequestedTime(String requestedTime) {
        this.requestedTime = requestedTime;
    }

    public void setSymptoms(String symptoms) {
        this.symptoms = symptoms;
    }

    /**
     * The accessor pair spells it Timezone, but the field is timeZoneId, which is the name Gson
     * reads and writes by default.
     */
    public void setTimezoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public void setType(DcaAppointmentType type) {
        this.type = type;
    }

    /**
     * The phone number and its prefix are cleared along with the type change, so a booking
     * switched away from phone carries no stale phone contact.
     */
    public void switchAppointmentTypeToVideo() {
        this.type = DcaAppointmentType.APPOINTMENT_TYPE_VIDEO;
        mobilePhoneNumber = null;
        mobilePhonePrefixId = null;
    }

    private String patientId;
    private String healthConcernId;
    private String healthConcernName;
    private String countryId;
    /**
     * requestedTime and firstEnteredRequestedTime are independent fields; nothing here copies one
     * into the other.
     */
    private String requestedTime;
    private String firstEnteredRequestedTime;
    private String date;
    private String appointmentId;
    private String followUpFromAppointmentId;
    private String symptoms;
    private String healthConcernOther;
    private String timeZoneId;
    private String provisionalId;
    private String mobilePhonePrefixId;
    private String mobilePhoneNumber;
    private String patientName;
    private DcaDoctorGender doctorGenderSelection;
    private String doctorName;
    /**
     * Boxed Booleans let "not answered" (null) be told apart from an explicit false.
     */
    private Boolean acceptedUKJurisdiction;
    private DcaAppointmentType type;
    private Boolean isFollowUpAppointment;
    private Boolean doNotShareNotesWithGp;
    private DcaClinicalServiceType clinicalServiceType;

    /**
     * Gson maps the JSON key doctorEquipmentId to this field, so the JSON name differs from the
     * getter and setter names.
     */
    @SerializedName("doctorEquipmentId")
    private String doctorId;

    /**
     * Question answers keyed by string id, each a yes or no; the map is stored as given, with no
     * copy.
     */
    private Map<String, Boolean> answer;
}
