/*
 * Holds every value the appointment booking flow collects, in public mutable fields, and turns
 * them into the request object that books the appointment. BaseBookingFlow.start creates one with
 * every default applied and hands it to the step guards. BookAppointmentFlow reads it through the
 * BookAppointmentContext interface. buildAppointment copies each field into a new
 * DcaBookFollowUpAppointment, so the fields must be filled before it runs, above all
 * clinicalServiceType. The long constructor takes a bit mask that picks a default for each
 * argument, and equals, hashCode and toString cover all 27 fields, so a new field has to be added
 * to each of them.
 */
package app.booking.appointment;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaAppointmentType;
import com.syrolio.webservice.entities.DcaBookAppointment;
import com.syrolio.webservice.entities.DcaBookFollowUpAppointment;
import com.syrolio.webservice.entities.DcaClinicalServiceType;
import com.syrolio.webservice.entities.DcaDoctorGender;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields are public, so any holder of the reference can read or change them between steps. Nothing
 * here keeps them consistent with each other.
 */
public final class BookAppointmentContextData implements BookAppointmentFlow.BookAppointmentContext {

    /**
     * A null or zero-length value makes BookAppointmentFlow.isContextComplete return false; it
     * reads this field through getProvisionalId.
     */
    public String provisionalId;
    public DcaAppointmentType appointmentType;
    public String countryId;
    public String timezoneId;
    public DcaDoctorGender doctorGenderSelection;
    /**
     * Gson reads and writes this field under the JSON key doctorEquipmentId, so renaming the Java
     * field leaves the wire name unchanged.
     */
    @SerializedName("doctorEquipmentId")
    public String doctorId;
    public String doctorName;
    public String requestedTime;
    public String firstEnteredRequestedTime;
    public String mobilePhoneNumber;
    public String mobilePhonePrefixId;
    public String date;
    public String healthConcernId;
    public String healthConcernName;
    public String healthConcernOther;
    public String symptoms;
    public String appointmentId;
    public String patientId;
    public String patientName;
    public Boolean acceptedUkJurisdiction;
    public Boolean followUpAppointment;
    public String followUpFromAppointmentId;
    public Boolean doNotShareNotesWithGp;
    /**
     * Must be non-null when buildAppointment runs, because that method checks it and throws
     * otherwise. Default construction leaves it null.
     */
    public DcaClinicalServiceType clinicalServiceType;
    /**
     * Gson maps this field to the JSON key answer. The constructor never leaves it null: its
     * default bit supplies a new empty LinkedHashMap, and a null argument is rejected.
     */
    @SerializedName("answer")
    public Map<String, Boolean> triageQuestionAnswers;
    public String followUpAppointmentDate;
    /**
     * Any construction with bit 67108864 in the mask sets this to true, and that includes the
     * no-argument constructor. isPaymentNeeded exposes it to the flow.
     */
    public boolean paymentNeeded;

    /**
     * Builds a fresh DcaBookFollowUpAppointment on every call and returns it as a
     * DcaBookAppointment, even when followUpAppointment is false or null. Only clinicalServiceType
     * is checked; every other field goes across as it is, nulls included.
     */
    @Override
    public DcaBookAppointment buildAppointment() {
        DcaBookFollowUpAppointment dcaBookFollowUpAppointment = new DcaBookFollowUpAppointment();
        dcaBookFollowUpAppointment.setFollowUpAppointmentDate(followUpAppointmentDate);
        dcaBookFollowUpAppointment.setType(appointmentType);
        dcaBookFollowUpAppointment.setCountryId(countryId);
        dcaBookFollowUpAppointment.setTimezoneId(timezoneId);
        dcaBookFollowUpAppointment.setDoctorGenderSelection(doctorGenderSelection);
        dcaBookFollowUpAppointment.setDoctorId(doctorId);
        dcaBookFollowUpAppointment.setDoctorName(doctorName);
        dcaBookFollowUpAppointment.setRequestedTime(requestedTime);
        dcaBookFollowUpAppointment.setFirstEnteredRequestedTime(firstEnteredRequestedTime);
        dcaBookFollowUpAppointment.setMobilePhoneNumber(mobilePhoneNumber);
        dcaBookFollowUpAppointment.setMobilePhonePrefixId(mobilePhonePrefixId);
        dcaBookFollowUpAppointment.setDate(date);
        // getProvisionalId returns the field unchanged, so this matches the direct field reads
        // around it.
        dcaBookFollowUpAppointment.setProvisionalId(getProvisionalId());
        dcaBookFollowUpAppointment.setHealthConcernId(healthConcernId);
        dcaBookFollowUpAppointment.setHealthConcernName(healthConcernName);
        dcaBookFollowUpAppointment.setHealthConcernOther(healthConcernOther);
        dcaBookFollowUpAppointment.setSymptoms(symptoms);
        dcaBookFollowUpAppointment.setAppointmentId(appointmentId);
        dcaBookFollowUpAppointment.setPatientId(patientId);
        dcaBookFollowUpAppointment.setPatientName(patientName);
        dcaBookFollowUpAppointment.setAcceptedUKJurisdiction(acceptedUkJurisdiction);
        dcaBookFollowUpAppointment.setFollowUpAppointment(followUpAppointment);
        dcaBookFollowUpAppointment.setFollowUpFromAppointmentId(followUpFromAppointmentId);
        dcaBookFollowUpAppointment.setDoNotShareNotesWithGp(doNotShareNotesWithGp);
        DcaClinicalServiceType dcaClinicalServiceType = clinicalServiceType;
        // Throws when clinicalServiceType is null, so the build stops and no request is returned.
        Intrinsics.checkNotNull(dcaClinicalServiceType);
        dcaBookFollowUpAppointment.setClinicalServiceType(dcaClinicalServiceType);
        dcaBookFollowUpAppointment.setAnswer(triageQuestionAnswers);
        return dcaBookFollowUpAppointment;
    }

    /**
     * 134217727 is 2^27 − 1, which sets all 27 mask bits from 1 up to 67108864. Every argument is
     * therefore replaced by its default: reference fields become null, the answers become a new
     * empty LinkedHashMap, and paymentNeeded becomes true even though false is passed.
     */
    public BookAppointmentContextData() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, false, 134217727);
    }

    /**
     * Returns true at once for the same instance. Otherwise the other object must be a
     * BookAppointmentContextData, and since the class is final it must be this exact class.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the answers map
     * is compared by content.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BookAppointmentContextData) {
                BookAppointmentContextData bookAppointmentContextData = (BookAppointmentContextData) obj;
                if (Intrinsics.areEqual(provisionalId, bookAppointmentContextData.provisionalId) && Intrinsics.areEqual(appointmentType, bookAppointmentContextData.appointmentType) && Intrinsics.areEqual(countryId, bookAppointmentContextData.countryId) && Intrinsics.areEqual(timezoneId, bookAppointmentContextData.timezoneId) && Intrinsics.areEqual(doctorGenderSelection, bookAppointmentContextData.doctorGenderSelection) && Intrinsics.areEqual(doctorId, bookAppointmentContextData.doctorId) && Intrinsics.areEqual(doctorName, bookAppointmentContextData.doctorName) && Intrinsics.areEqual(requestedTime, bookAppointmentContextData.requestedTime) && Intrinsics.areEqual(firstEnteredRequestedTime, bookAppointmentContextData.firstEnteredRequestedTime) && Intrinsics.areEqual(mobilePhoneNumber, bookAppointmentContextData.mobilePhoneNumber) && Intrinsics.areEqual(mobilePhonePrefixId, bookAppointmentContextData.mobilePhonePrefixId) && Intrinsics.areEqual(date, bookAppointmentContextData.date) && Intrinsics.areEqual(healthConcernId, bookAppointmentContextData.healthConcernId) && Intrinsics.areEqual(healthConcernName, bookAppointmentContextData.healthConcernName) && Intrinsics.areEqual(healthConcernOther, bookAppointmentContextData.healthConcernOther) && Intrinsics.areEqual(symptoms, bookAppointmentContextData.symptoms) && Intrinsics.areEqual(appointmentId, bookAppointmentContextData.appointmentId) && Intrinsics.areEqual(patientId, bookAppointmentContextData.patientId) && Intrinsics.areEqual(patientName, bookAppointmentContextData.patientName) && Intrinsics.areEqual(acceptedUkJurisdiction, bookAppointmentContextData.acceptedUkJurisdiction) && Intrinsics.areEqual(followUpAppointment, bookAppointmentContextData.followUpAppointment) && Intrinsics.areEqual(followUpFromAppointmentId, bookAppointmentContextData.followUpFromAppointmentId) && Intrinsics.areEqual(doNotShareNotesWithGp, bookAppointmentContextData.doNotShareNotesWithGp) && Intrinsics.areEqual(clinicalServiceType, bookAppointmentContextData.clinicalServiceType) && Intrinsics.areEqual(triageQuestionAnswers, bookAppointmentContextData.triageQuestionAnswers) && Intrinsics.areEqual(followUpAppointmentDate, bookAppointmentContextData.followUpAppointmentDate) && paymentNeeded == bookAppointmentContextData.paymentNeeded) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the same fields as equals, using the multiplier 31 and 0 for a null, so equal objects
     * hash equally; int overflow simply wraps. Example: with every reference field null and
     * paymentNeeded true, each step yields 0 and the result is 1. The fields are public, so
     * changing one after the object is stored as a hash key changes its hash.
     */
    @Override
    public int hashCode() {
        int result = (provisionalId != null ? provisionalId.hashCode() : 0) * 31;
        result = (result + (appointmentType != null ? appointmentType.hashCode() : 0)) * 31;
        result = (result + (countryId != null ? countryId.hashCode() : 0)) * 31;
        result = (result + (timezoneId != null ? timezoneId.hashCode() : 0)) * 31;
        result = (result + (doctorGenderSelection != null ? doctorGenderSelection.hashCode() : 0)) * 31;
        result = (result + (doctorId != null ? doctorId.hashCode() : 0)) * 31;
        result = (result + (doctorName != null ? doctorName.hashCode() : 0)) * 31;
        result = (result + (requestedTime != null ? requestedTime.hashCode() : 0)) * 31;
        result = (result + (firstEnteredRequestedTime != null ? firstEnteredRequestedTime.hashCode() : 0)) * 31;
        result = (result + (mobilePhoneNumber != null ? mobilePhoneNumber.hashCode() : 0)) * 31;
        result = (result + (mobilePhonePrefixId != null ? mobilePhonePrefixId.hashCode() : 0)) * 31;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        result = (result + (healthConcernId != null ? healthConcernId.hashCode() : 0)) * 31;
        result = (result + (healthConcernName != null ? healthConcernName.hashCode() : 0)) * 31;
        result = (result + (healthConcernOther != null ? healthConcernOther.hashCode() : 0)) * 31;
        result = (result + (symptoms != null ? symptoms.hashCode() : 0)) * 31;
        result = (result + (appointmentId != null ? appointmentId.hashCode() : 0)) * 31;
        result = (result + (patientId != null ? patientId.hashCode() : 0)) * 31;
        result = (result + (patientName != null ? patientName.hashCode() : 0)) * 31;
        result = (result + (acceptedUkJurisdiction != null ? acceptedUkJurisdiction.hashCode() : 0)) * 31;
        result = (result + (followUpAppointment != null ? followUpAppointment.hashCode() : 0)) * 31;
        result = (result + (followUpFromAppointmentId != null ? followUpFromAppointmentId.hashCode() : 0)) * 31;
        result = (result + (doNotShareNotesWithGp != null ? doNotShareNotesWithGp.hashCode() : 0)) * 31;
        result = (result + (clinicalServiceType != null ? clinicalServiceType.hashCode() : 0)) * 31;
        result = (result + (triageQuestionAnswers != null ? triageQuestionAnswers.hashCode() : 0)) * 31;
        result = (result + (followUpAppointmentDate != null ? followUpAppointmentDate.hashCode() : 0)) * 31;
        return result + (paymentNeeded ? 1 : 0);
    }

    /**
     * Prints every field in plain text, including patientName, mobilePhoneNumber and symptoms. The
     * labels are fixed text and do not all match the field names: acceptedUkJurisdiction prints as
     * acceptedUKJurisdiction and followUpAppointment as isFollowUpAppointment.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BookAppointmentContextData(provisionalId=");
        sb.append(provisionalId);
        sb.append(", appointmentType=");
        sb.append(appointmentType);
        sb.append(", countryId=");
        sb.append(countryId);
        sb.append(", timezoneId=");
        sb.append(timezoneId);
        sb.append(", doctorGenderSelection=");
        sb.append(doctorGenderSelection);
        sb.append(", doctorId=");
        sb.append(doctorId);
        sb.append(", doctorName=");
        sb.append(doctorName);
        sb.append(", requestedTime=");
        sb.append(requestedTime);
        sb.append(", firstEnteredRequestedTime=");
        sb.append(firstEnteredRequestedTime);
        sb.append(", mobilePhoneNumber=");
        sb.append(mobilePhoneNumber);
        sb.append(", mobilePhonePrefixId=");
        sb.append(mobilePhonePrefixId);
        sb.append(", date=");
        sb.append(date);
        sb.append(", healthConcernId=");
        sb.append(healthConcernId);
        sb.append(", healthConcernName=");
        sb.append(healthConcernName);
        sb.append(", healthConcernOther=");
        sb.append(healthConcernOther);
        sb.append(", symptoms=");
        sb.append(symptoms);
        sb.append(", appointmentId=");
        sb.append(appointmentId);
        sb.append(", patientId=");
        sb.append(patientId);
        sb.append(", patientName=");
        sb.append(patientName);
        sb.append(", acceptedUKJurisdiction=");
        sb.append(acceptedUkJurisdiction);
        sb.append(", isFollowUpAppointment=");
        sb.append(followUpAppointment);
        sb.append(", followUpFromAppointmentId=");
        sb.append(followUpFromAppointmentId);
        sb.append(", doNotShareNotesWithGp=");
        sb.append(doNotShareNotesWithGp);
        sb.append(", clinicalServiceType=");
        sb.append(clinicalServiceType);
        sb.append(", triageQuestionAnswers=");
        sb.append(triageQuestionAnswers);
        sb.append(", followUpppointmentDate=");
        sb.append(followUpAppointmentDate);
        sb.append(", paymentNeeded=");
        sb.append(paymentNeeded);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the raw field. It is true after default construction unless a caller later sets it
     * to false.
     */
    @Override
    public boolean isPaymentNeeded() {
        return paymentNeeded;
    }

    /**
     * Each bit of defaultsMask, from 1 up to 67108864, matches one argument in order, and a set
     * bit discards that argument and uses its default. Example: mask 6 is 2 plus 4, so
     * appointmentType and countryId become null and every other argument is kept. Bits above
     * 67108864 have no effect.
     */
    public BookAppointmentContextData(String provisionalId, DcaAppointmentType appointmentType, String countryId,
                                      String timezoneId, DcaDoctorGender doctorGenderSelection, String doctorId,
                                      String doctorName, String requestedTime, String firstEnteredRequestedTime,
                                      String mobilePhoneNumber, String mobilePhonePrefixId, String date,
                                      String healthConcernId, String healthConcernName, String healthConcernOther,
                                      String symptoms, String appointmentId, String patientId, String patientName,
                                      Boolean acceptedUkJurisdiction, Boolean followUpAppointment,
                                      String followUpFromAppointmentId, Boolean doNotShareNotesWithGp,
                                      DcaClinicalServiceType clinicalServiceType, Map triageQuestionAnswers,
                                      String followUpAppointmentDate, boolean paymentNeeded, int defaultsMask) {
        provisionalId = (defaultsMask & 1) != 0 ? null : provisionalId;
        appointmentType = (defaultsMask & 2) != 0 ? null : appointmentType;
        countryId = (defaultsMask & 4) != 0 ? null : countryId;
        timezoneId = (defaultsMask & 8) != 0 ? null : timezoneId;
        doctorGenderSelection = (defaultsMask & 16) != 0 ? null : doctorGenderSelection;
        doctorId = (defaultsMask & 32) != 0 ? null : doctorId;
        doctorName = (defaultsMask & 64) != 0 ? null : doctorName;
        requestedTime = (defaultsMask & 128) != 0 ? null : requestedTime;
        firstEnteredRequestedTime = (defaultsMask & 256) != 0 ? null : firstEnteredRequestedTime;
        mobilePhoneNumber = (defaultsMask & 512) != 0 ? null : mobilePhoneNumber;
        mobilePhonePrefixId = (defaultsMask & 1024) != 0 ? null : mobilePhonePrefixId;
        date = (defaultsMask & 2048) != 0 ? null : date;
        healthConcernId = (defaultsMask & 4096) != 0 ? null : healthConcernId;
        healthConcernName = (defaultsMask & 8192) != 0 ? null : healthConcernName;
        healthConcernOther = (defaultsMask & 16384) != 0 ? null : healthConcernOther;
        symptoms = (defaultsMask & 32768) != 0 ? null : symptoms;
        appointmentId = (defaultsMask & 65536) != 0 ? null : appointmentId;
        patientId = (defaultsMask & 131072) != 0 ? null : patientId;
        patientName = (defaultsMask & 262144) != 0 ? null : patientName;
        acceptedUkJurisdiction = (defaultsMask & 524288) != 0 ? null : acceptedUkJurisdiction;
        followUpAppointment = (defaultsMask & 1048576) != 0 ? null : followUpAppointment;
        followUpFromAppointmentId = (defaultsMask & 2097152) != 0 ? null : followUpFromAppointmentId;
        doNotShareNotesWithGp = (defaultsMask & 4194304) != 0 ? null : doNotShareNotesWithGp;
        clinicalServiceType = (defaultsMask & 8388608) != 0 ? null : clinicalServiceType;
        Map answers = (defaultsMask & 16777216) != 0 ? new LinkedHashMap() : triageQuestionAnswers;
        followUpAppointmentDate = (defaultsMask & 33554432) != 0 ? null : followUpAppointmentDate;
        // The default here is true, not false, so with this bit set the paymentNeeded argument is
        // ignored.
        paymentNeeded = (defaultsMask & 67108864) != 0 ? true : paymentNeeded;
        // Throws when the answers map is null, which can only happen when bit 16777216 is clear
        // and null was passed. It runs before any field is assigned.
        Intrinsics.checkParameterIsNotNull(answers, "triageQuestionAnswers");
        this.provisionalId = provisionalId;
        this.appointmentType = appointmentType;
        this.countryId = countryId;
        this.timezoneId = timezoneId;
        this.doctorGenderSelection = doctorGenderSelection;
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        this.requestedTime = requestedTime;
        this.firstEnteredRequestedTime = firstEnteredRequestedTime;
        this.mobilePhoneNumber = mobilePhoneNumber;
        this.mobilePhonePrefixId = mobilePhonePrefixId;
        this.date = date;
        this.healthConcernId = healthConcernId;
        this.healthConcernName = healthConcernName;
        this.healthConcernOther = healthConcernOther;
        this.symptoms = symptoms;
        this.appointmentId = appointmentId;
        this.patientId = patientId;
        this.patientName = patientName;
        this.acceptedUkJurisdiction = acceptedUkJurisdiction;
        this.followUpAppointment = followUpAppointment;
        this.followUpFromAppointmentId = followUpFromAppointmentId;
        this.doNotShareNotesWithGp = doNotShareNotesWithGp;
        this.clinicalServiceType = clinicalServiceType;
        this.triageQuestionAnswers = answers;
        this.followUpAppointmentDate = followUpAppointmentDate;
        this.paymentNeeded = paymentNeeded;
    }

    /**
     * Returns the field as it is, null included; isContextComplete and buildAppointment both read
     * it here.
     */
    @Override
    public String getProvisionalId() {
        return provisionalId;
    }

}
