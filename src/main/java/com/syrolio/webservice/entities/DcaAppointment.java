/*
 * Holds one appointment record as read from JSON by Gson, with the JSON key "type" filling the
 * initial type, and turns its raw fields into the answers the app needs. Two getters add
 * fallbacks: the effective type is the current type or else the initial one, and the start time is
 * the original start or else the plain start field. The booking status is sorted into past,
 * upcoming or joinable by three fixed status lists. It also builds the text of the appointment
 * dialog. equals and hashCode compare every field, the effective values included.
 */
package com.syrolio.webservice.entities;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.perkbox.medical.R;

import app.booking2.DateUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class DcaAppointment implements Serializable {

    /**
     * isPast, isUpcoming and isJoinable each test the booking status against one of these three
     * lists. RESCHEDULED sits in none of them, so all three checks return false for it, and they
     * also return false when the status is null. Every instance gets lists with the same contents
     * from these initializers.
     */
    private final List<DcaAppointmentBookStatus> pastStatusList = Arrays.asList(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_COMPLETE_NOTES, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_NOTES_PUBLISHED, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_CANCELLED);
    private final List<DcaAppointmentBookStatus> upcomingStatusList = Arrays.asList(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TENTATIVE, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_REQUESTED, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_TRIAGED);
    private final List<DcaAppointmentBookStatus> joinableStatusList = Arrays.asList(DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_DUE, DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS);

    private String id;
    private Boolean patientAttendedAppointment;
    private String doctorName;
    private String doctorId;
    /**
     * The JSON key "type" fills initialType, the type the appointment was booked as.
     * wasBookedAsPhone, wasBookedAsVideo and isSpecialistOrDiagnosticAppointment read it, and it
     * is the fallback when currentType is null.
     */
    @SerializedName("type")
    private DcaAppointmentType initialType;
    /**
     * It may stay null. Callers that need the type in force should use getCurrentType rather than
     * this field.
     */
    private DcaAppointmentType currentType;
    private DcaAppointmentBookStatus bookingStatus;
    private String patientId;
    private String originalStartTime;
    private String endTime;
    private String symptomDescription;
    private String healthConcernId;
    private String healthConcernName;
    private String healthConcernOther;
    private boolean hasPrescription;
    private boolean hasReferral;
    private String countryId;
    private String timeZoneId;
    private String requestedMobilePhoneNumber;
    private String requestedMobilePhonePrefixId;
    private DcaDoctorGender doctorGenderSelection;
    private String patientFullName;
    private String dateOfBirth;
    private String bookedById;
    private String patientName;
    private Boolean askForUserFeedback;
    private String patientAddress;
    private String patientPostcode;
    private String bookedByName;
    private String actualStartTime;
    private PatientBean patient;
    private DcaClinicalServiceType clinicalServiceType;
    /**
     * This is a stored flag with its own setter. It is not derived from the booking status, so it
     * can disagree with isJoinable.
     */
    private boolean isUserAbleToJoin;
    /**
     * getOriginalStartTime returns this when originalStartTime is null.
     */
    private String start;
    private String appointmentReferenceNumber;

    /**
     * This is a non-static inner class, so every PatientBean holds a reference to its enclosing
     * DcaAppointment, and Java serialization of a bean also writes that appointment. The private
     * constructor leaves creation to reflection-based code.
     */
    public class PatientBean implements Serializable {
        private String fullName;
        private String birthDate;
        private String id;

        private PatientBean() {}

        public String getBirthDate() {
            return birthDate;
        }

        public String getFullName() {
            return fullName;
        }

        public String getId() {
            return id;
        }

        public void setBirthDate(String birthDate) {
            this.birthDate = birthDate;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The check uses getClass rather than instanceof, so a subclass instance never equals a
         * plain PatientBean. The three fields are compared with Objects.equals, so two null values
         * count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            PatientBean that = (PatientBean) o;
            return Objects.equals(getFullName(), that.getFullName()) &&
                    Objects.equals(getBirthDate(), that.getBirthDate()) &&
                    Objects.equals(getId(), that.getId());
        }

        /**
         * It hashes the same three fields that equals compares, so equal beans give equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getFullName(), getBirthDate(), getId());
        }
    }

    public String getActualStartTime() {
        return actualStartTime;
    }

    /**
     * Builds the dialog text in three steps: the formatted start time, then a space and the
     * localized R.string.start_appt_with_txt text, then a space and the doctor name. The context
     * must be non-null, because its resources are read without a check.
     */
    public String getAppointmentDialogMessage(Context context){
        StringBuilder builder = new StringBuilder();

        // getOriginalStartTime already falls back to start. If neither time is set, or
        // trimTimezone or parseIsoDateTimeZ returns null, the date part is left out and the
        // message begins with the space below.
        if (getOriginalStartTime() != null){
            String appointmentTime = DateUtils.trimTimezone(getOriginalStartTime());
            if (appointmentTime != null){
                Date startAppointmentTime = DateUtils.parseIsoDateTimeZ(appointmentTime);
                if (startAppointmentTime != null){
                    builder.append(DateUtils.formatDateTimeAmPm(startAppointmentTime));
                }
            }
        }

        // The space is appended even when no date was written, so a message without a date starts
        // with a leading space.
        builder.append(" ");
        builder.append(context.getResources().getString(R.string.start_appt_with_txt));
        // When the name is null, nothing follows the localized text. An empty name still adds a
        // trailing space.
        if (getDoctorName() != null) {
            builder.append(" ").append(getDoctorName());
        }
        return builder.toString();
    }

    public String getAppointmentReferenceNumber() {
        return appointmentReferenceNumber;
    }

    public Boolean getAskForUserFeedback() {
        return askForUserFeedback;
    }

    public String getBookedById() {
        return bookedById;
    }

    public String getBookedByName() {
        return bookedByName;
    }

    public DcaAppointmentBookStatus getBookingStatus() {
        return bookingStatus;
    }

    public DcaClinicalServiceType getClinicalServiceType() {
        return clinicalServiceType;
    }

    public String getCountryId() {
        return countryId;
    }

    /**
     * Returns the effective type. For example, currentType null with initialType VIDEO returns
     * VIDEO. isCurrentTypePhone, isCurrentTypeVideo and equals all go through this method, so such
     * an appointment equals one whose currentType and initialType are both VIDEO, all other fields
     * being the same.
     */
    public DcaAppointmentType getCurrentType() {
        return currentType == null ? initialType : currentType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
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

    public String getEndTime() {
        return endTime;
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

    public String getId() {
        return id;
    }

    public DcaAppointmentType getInitialType() {
        return initialType;
    }

    /**
     * The list returned is the instance's own list object, not a copy. isJoinable, equals and
     * hashCode read that same list.
     */
    public List<DcaAppointmentBookStatus> getJoinableStatusList() {
        return joinableStatusList;
    }

    /**
     * Falls back to start when originalStartTime is null. For example, originalStartTime null and
     * start set to some time string returns that string. equals compares this effective value and
     * getStart separately.
     */
    public String getOriginalStartTime() {
        return originalStartTime == null ? start : originalStartTime;
    }

    public List<DcaAppointmentBookStatus> getPastStatusList() {
        return pastStatusList;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public Boolean getPatientAttendedAppointment() {
        return patientAttendedAppointment;
    }

    public String getPatientFullName() {
        return patientFullName;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPostcode() {
        return patientPostcode;
    }

    public String getRequestedMobilePhoneNumber() {
        return requestedMobilePhoneNumber;
    }

    public String getRequestedMobilePhonePrefixId() {
        return requestedMobilePhonePrefixId;
    }

    public String getStart() {
        return start;
    }

    public String getSymptomDescription() {
        return symptomDescription;
    }

    /**
     * The getter and the setter spell it Timezone while the field is timeZoneId. equals and
     * hashCode read the field directly, which gives the same value.
     */
    public String getTimezoneId() {
        return timeZoneId;
    }

    public List<DcaAppointmentBookStatus> getUpcomingStatusList() {
        return upcomingStatusList;
    }

    /**
     * A null Boolean, meaning attendance is unknown, counts as false, so the unboxing on the right
     * is never reached with null.
     */
    public boolean hasPatientAttendedAppointment() {
        return getPatientAttendedAppointment() != null && getPatientAttendedAppointment();
    }

    public boolean isCurrentTypePhone() {
        return getCurrentType() == DcaAppointmentType.APPOINTMENT_TYPE_PHONE;
    }

    public boolean isCurrentTypeVideo() {
        return getCurrentType() == DcaAppointmentType.APPOINTMENT_TYPE_VIDEO;
    }

    /**
     * isDue and isInProgress each match exactly one status. isJoinable covers both of them.
     */
    public boolean isDue() {
        return bookingStatus == DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_DUE;
    }

    public boolean isHasPrescription() {
        return hasPrescription;
    }

    public boolean isHasReferral() {
        return hasReferral;
    }

    public boolean isInProgress() {
        return bookingStatus == DcaAppointmentBookStatus.APPOINTMENT_BOOK_STATUS_IN_PROGRESS;
    }

    /**
     * This comes from the status alone: true for DUE or IN_PROGRESS. It does not consult the
     * isUserAbleToJoin flag.
     */
    public boolean isJoinable() {
        return joinableStatusList.contains(getBookingStatus());
    }

    /**
     * True for COMPLETE, COMPLETE_NOTES, NOTES_PUBLISHED and CANCELLED. isUpcoming covers
     * TENTATIVE, REQUESTED and TRIAGED, so an appointment is never both past and upcoming.
     */
    public boolean isPast() {
        return pastStatusList.contains(getBookingStatus());
    }

    /**
     * It reads the initial type, so changing currentType never changes this answer.
     */
    public boolean isSpecialistOrDiagnosticAppointment() {
        return getInitialType() == DcaAppointmentType.APPOINTMENT_TYPE_SPECIALIST || getInitialType() == DcaAppointmentType.APPOINTMENT_TYPE_DIAGNOSTIC;
    }

    public boolean isUpcoming() {
        return upcomingStatusList.contains(getBookingStatus());
    }

    public boolean isUserAbleToJoin() {
        return isUserAbleToJoin;
    }

    /**
     * Both conditions must hold. An in-progress appointment booked as phone but now with
     * currentType VIDEO returns true, because the effective type is used.
     */
    public boolean isVideoAndInProgress() {
        return isInProgress() && isCurrentTypeVideo();
    }

    public void setAppointmentReferenceNumber(String appointmentReferenceNumber) {
        this.appointmentReferenceNumber = appointmentReferenceNumber;
    }

    public void setAskForUserFeedback(Boolean askForUserFeedback) {
        this.askForUserFeedback = askForUserFeedback;
    }

    public void setBookedById(String bookedById) {
        this.bookedById = bookedById;
    }

    public void setBookedByName(String bookedByName) {
        this.bookedByName = bookedByName;
    }

    public void setBookingStatus(DcaAppointmentBookStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setClinicalServiceType(DcaClinicalServiceType clinicalServiceType) {
        this.clinicalServiceType = clinicalServiceType;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCurrentType(DcaAppointmentType currentType) {
        this.currentType = currentType;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasPrescription(boolean hasPrescription) {
        this.hasPrescription = hasPrescription;
    }

    public void setHasReferral(boolean hasReferral) {
        this.hasReferral = hasReferral;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialType(DcaAppointmentType initialType) {
        this.initialType = initialType;
    }

    public void setOriginalStartTime(String originalStartTime) {
        this.originalStartTime = originalStartTime;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public void setPatientAttendedAppointment(Boolean patientAttendedAppointment) {
        this.patientAttendedAppointment = patientAttendedAppointment;
    }

    public void setPatientFullName(String patientFullName) {
        this.patientFullName = patientFullName;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPostcode(String patientPostcode) {
        this.patientPostcode = patientPostcode;
    }

    public void setRequestedMobilePhoneNumber(String requestedMobilePhoneNumber) {
        this.requestedMobilePhoneNumber = requestedMobilePhoneNumber;
    }

    public void setRequestedMobilePhonePrefixId(String requestedMobilePhonePrefixId) {
        this.requestedMobilePhonePrefixId = requestedMobilePhonePrefixId;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setSymptomDescription(String symptomDescription) {
        this.symptomDescription = symptomDescription;
    }

    public void setTimezoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    /**
     * The setter is named for the flag, and it pairs with the isUserAbleToJoin getter.
     */
    public void setUserAbleToJoin(boolean userAbleToJoin) {
        isUserAbleToJoin = userAbleToJoin;
    }

    /**
     * Unlike isCurrentTypePhone, this reads initialType only, so it keeps its answer after
     * currentType changes.
     */
    public boolean wasBookedAsPhone() {
        return initialType == DcaAppointmentType.APPOINTMENT_TYPE_PHONE;
    }

    public boolean wasBookedAsVideo() {
        return initialType == DcaAppointmentType.APPOINTMENT_TYPE_VIDEO;
    }

    /**
     * Compares every field. The type and the start time use their effective values from
     * getCurrentType and getOriginalStartTime, and the patient bean uses its own field-wise
     * equals. The three status lists come from the same initializers, so they only make two
     * instances unequal if one of them has been altered through its getter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        DcaAppointment that = (DcaAppointment) o;
        return isHasPrescription() == that.isHasPrescription() &&
                isHasReferral() == that.isHasReferral() &&
                isUserAbleToJoin() == that.isUserAbleToJoin() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getPatientAttendedAppointment(), that.getPatientAttendedAppointment()) &&
                Objects.equals(getDoctorName(), that.getDoctorName()) &&
                Objects.equals(getDoctorId(), that.getDoctorId()) &&
                getInitialType() == that.getInitialType() &&
                getCurrentType() == that.getCurrentType() &&
                getBookingStatus() == that.getBookingStatus() &&
                Objects.equals(getPatientId(), that.getPatientId()) &&
                Objects.equals(getOriginalStartTime(), that.getOriginalStartTime()) &&
                Objects.equals(getEndTime(), that.getEndTime()) &&
                Objects.equals(getSymptomDescription(), that.getSymptomDescription()) &&
                Objects.equals(getHealthConcernId(), that.getHealthConcernId()) &&
                Objects.equals(getHealthConcernName(), that.getHealthConcernName()) &&
                Objects.equals(getHealthConcernOther(), that.getHealthConcernOther()) &&
                Objects.equals(getCountryId(), that.getCountryId()) &&
                Objects.equals(timeZoneId, that.timeZoneId) &&
                Objects.equals(getRequestedMobilePhoneNumber(), that.getRequestedMobilePhoneNumber()) &&
                Objects.equals(getRequestedMobilePhonePrefixId(), that.getRequestedMobilePhonePrefixId()) &&
                getDoctorGenderSelection() == that.getDoctorGenderSelection() &&
                Objects.equals(getPatientFullName(), that.getPatientFullName()) &&
                Objects.equals(getDateOfBirth(), that.getDateOfBirth()) &&
                Objects.equals(getBookedById(), that.getBookedById()) &&
                Objects.equals(getPatientName(), that.getPatientName()) &&
                Objects.equals(getAskForUserFeedback(), that.getAskForUserFeedback()) &&
                Objects.equals(getPatientAddress(), that.getPatientAddress()) &&
                Objects.equals(getPatientPostcode(), that.getPatientPostcode()) &&
                Objects.equals(getBookedByName(), that.getBookedByName()) &&
                Objects.equals(getActualStartTime(), that.getActualStartTime()) &&
                Objects.equals(patient, that.patient) &&
                getClinicalServiceType() == that.getClinicalServiceType() &&
                Objects.equals(getStart(), that.getStart()) &&
                Objects.equals(getPastStatusList(), that.getPastStatusList()) &&
                Objects.equals(getUpcomingStatusList(), that.getUpcomingStatusList()) &&
                Objects.equals(getJoinableStatusList(), that.getJoinableStatusList());
    }

    /**
     * Hashes the same values that equals compares, keeping the two consistent. Every field has a
     * setter, so changing one after the object is placed in a hash-based collection changes its
     * hash there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getId(), getPatientAttendedAppointment(), getDoctorName(), getDoctorId(), getInitialType(), getCurrentType(), getBookingStatus(), getPatientId(), getOriginalStartTime(), getEndTime(), getSymptomDescription(), getHealthConcernId(), getHealthConcernName(), getHealthConcernOther(), isHasPrescription(), isHasReferral(), getCountryId(), timeZoneId, getRequestedMobilePhoneNumber(), getRequestedMobilePhonePrefixId(), getDoctorGenderSelection(), getPatientFullName(), getDateOfBirth(), getBookedById(), getPatientName(), getAskForUserFeedback(), getPatientAddress(), getPatientPostcode(), getBookedByName(), getActualStartTime(), patient, getClinicalServiceType(), isUserAbleToJoin(), getStart(), getPastStatusList(), getUpcomingStatusList(), getJoinableStatusList());
    }
}
