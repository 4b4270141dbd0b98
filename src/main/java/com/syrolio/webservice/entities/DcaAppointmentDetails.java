/*
 * Holds what is known about one appointment's outcome: notes, doctor and patient details,
 * referrals and consents, uploads, five kinds of prescription, follow-up data and cancel or
 * reschedule flags, as a Serializable bean whose fields start at Java defaults (null, false, 0).
 * Most methods return or replace a field unchanged. The derived ones turn nullable fields into
 * plain booleans or strings so callers need no null checks. getPrescription picks one prescription
 * source by a fixed priority, the follow-up and attendance checks treat a null Boolean as false,
 * and the no-referrals and no-uploads checks treat a null list as empty.
 */
package com.syrolio.webservice.entities;

import app.lifecycle.NavigationKt;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DcaAppointmentDetails implements Serializable {

  private String appointmentId;

  private List<DcaAppointmentReferralConsent> referralConsents;
  private List<DcaAppointmentSpecialistReferral> specialistReferrals;

  private List<DcaUpload> uploads;

  /**
   * getPrescription reads at most one of these five prescription fields: when several are set, the
   * first in that method's order wins and the rest are ignored.
   */
  private DcaUnFulfilledPrescription unFulfilledPrescription;
  private DcaAppointmentEPrescription ePrescription;
private  DcaFaxPrescription faxPrescription;
  private DcaApptDeliveryPrescription deliveryPrescription;
  private DcaInternationalPrescription internationalPrescription;

  private DcaFollowUpFromAppointmentDetails followUpFromAppointmentDetails;
  private DcaAppointmentGpReferral gpReferral;
  /**
   * Primitive, so it reads 0 when never set, which looks the same as an explicit zero.
   */
  private int followUpNumberOfDays;
  private DcaFollowUpRequest followUpRequest;
  private DcaApptNotes appointmentNotes;
  private DcaApptDoctorDetails doctorDetails;
  private String patientAddress;
  private String patientPostcode;
  /**
   * Boxed so it can hold a third, unknown state (null); hasPatientAttendedAppointment maps that
   * state to false.
   */
  private Boolean patientAttendedAppointment;
  private Boolean shouldDisplayFollowUpRequest;
  private DcaApptFitNote fitNote;
  private boolean isReschedulable;
  private boolean isCancelable;

  private boolean shareNotesWithGp;
  private boolean shareNotesWithGuardians;
  private boolean isEntitlementNonRefundableOnCancelation;
  private boolean hasPendingPrescriptions;
  private List<String> diagnosticsTestOrder;
  private ArrayList<DcaAdvisoryDocument> advisoryDocuments;

  /**
   * Returns a new instance with every object field null, every boolean false and
   * followUpNumberOfDays 0. For it, followUpAvailable and hasFulfilledPrescriptions are false,
   * getPrescription is null, getGpReferralId is an empty string and noUploadsAvailable is true.
   */
  public static DcaAppointmentDetails empty() {
    return new DcaAppointmentDetails();
  }

  /**
   * True only when a follow-up request exists and the display flag is exactly TRUE;
   * Boolean.TRUE.equals makes a null flag count as false instead of throwing on unboxing.
   */
  public boolean followUpAvailable() {
    return getFollowUpRequest() != null
                 && Boolean.TRUE.equals(getShouldDisplayFollowUpRequest());
  }

  public ArrayList<DcaAdvisoryDocument> getAdvisoryDocuments() {
    return advisoryDocuments;
  }

  public String getAppointmentId() {
    return this.appointmentId;
  }

  public DcaApptNotes getAppointmentNotes() {
    return this.appointmentNotes;
  }

  /**
   * Joins the test orders with ", " through TextUtils.join, so ["Blood count", "ECG"] gives "Blood
   * count, ECG"; when the NavigationKt check rejects the list, returns an empty string rather than
   * null.
   */
  public String getConcatenatedDiagnosticsTestOrders() {
    return NavigationKt.isNotNullOrEmptyCollection(getDiagnosticsTestOrderList())
             ? TextUtils.join(", ", getDiagnosticsTestOrderList())
             : "";
  }

  public DcaApptDeliveryPrescription getDeliveryPrescription() {
    return this.deliveryPrescription;
  }

  public List<String> getDiagnosticsTestOrderList() {
    return this.diagnosticsTestOrder;
  }

  public DcaApptDoctorDetails getDoctorDetails() {
    return doctorDetails;
  }

  public DcaFaxPrescription getFaxPrescription() {
    return faxPrescription;
  }

  public DcaApptFitNote getFitNote() {
    return this.fitNote;
  }

  public DcaFollowUpFromAppointmentDetails getFollowUpFromAppointmentDetails() {
    return this.followUpFromAppointmentDetails;
  }

  public int getFollowUpNumberOfDays() {
    return this.followUpNumberOfDays;
  }

  public DcaFollowUpRequest getFollowUpRequest() {
    return this.followUpRequest;
  }

  public DcaAppointmentGpReferral getGpReferral() {
    return this.gpReferral;
  }

  /**
   * Returns the doctor id stored on the GP referral, or an empty string when no referral is set; a
   * referral whose doctor id was never set still yields null.
   */
  public String getGpReferralId() {
    return this.gpReferral == null ? "" : this.gpReferral.getDoctorId();
  }

  public DcaInternationalPrescription getInternationalPrescription() {
    return this.internationalPrescription;
  }

  public String getPatientAddress() {
    return this.patientAddress;
  }

  public Boolean getPatientAttendedAppointment() {
    return this.patientAttendedAppointment;
  }

  public String getPatientPostcode() {
    return this.patientPostcode;
  }

  /**
   * Converts one prescription source into a DcaPrescription, checking electronic, delivery,
   * international, fax and unfulfilled in that order, and the first non-null field wins. If both
   * ePrescription and faxPrescription are set, only the electronic one is returned. Returns null
   * when all five are null. patientId reaches only the electronic, delivery and unfulfilled
   * conversions, and null is passed as the first argument to the delivery, international and fax
   * conversions.
   */
  public DcaPrescription getPrescription(String patientId) {

    DcaPrescription prescription = null;

    if (ePrescription != null) {
      prescription = ePrescription.toPrescription(appointmentId, patientId);
    }
    else if (deliveryPrescription != null) {
      prescription = deliveryPrescription.toDcaPrescription(null, appointmentId, patientId);
    }
    else if (internationalPrescription != null) {
      prescription = internationalPrescription.toDcaPrescription(null, appointmentId);
    }
    else if (faxPrescription != null) {
      prescription = faxPrescription.toDcaPrescription(null, appointmentId);
    }
    else if (unFulfilledPrescription != null) {
      prescription = unFulfilledPrescription.toDcaPrescription(patientId);
    }

    return prescription;
  }

  public List<DcaAppointmentReferralConsent> getReferralConsents() {
    return this.referralConsents;
  }

  public boolean getShareNotesWithGp() {
    return this.shareNotesWithGp;
  }

  public boolean getShareNotesWithGuardians() {
    return this.shareNotesWithGuardians;
  }

  public Boolean getShouldDisplayFollowUpRequest() {
    return this.shouldDisplayFollowUpRequest;
  }

  public List<DcaAppointmentSpecialistReferral> getSpecialistReferrals() {
    return this.specialistReferrals;
  }

  public DcaUnFulfilledPrescription getUnFulfilledPrescription() {
    return this.unFulfilledPrescription;
  }

  public List<DcaUpload> getUploads() {
    return this.uploads;
  }

  public DcaAppointmentEPrescription getePrescription() {
    return this.ePrescription;
  }

  public boolean hasAnyReferralConsents() {
    return NavigationKt.isNotNullOrEmptyCollection(getReferralConsents());
  }

  /**
   * Checks the four issued kinds but not unFulfilledPrescription, so an appointment with only an
   * unfulfilled prescription gives false here while getPrescription still returns a value.
   */
  public boolean hasFulfilledPrescriptions() {
    return
      ePrescription != null
        || deliveryPrescription != null
        || faxPrescription != null
        || internationalPrescription != null;
  }

  /**
   * Null means unknown and yields false; the null test must come first because unboxing a null
   * Boolean in the second operand would throw NullPointerException.
   */
  public boolean hasPatientAttendedAppointment() {
    return
      getPatientAttendedAppointment() != null
        && getPatientAttendedAppointment();
  }

  public boolean hasPendingPrescription() {
    return this.hasPendingPrescriptions;
  }

  public boolean isCancelable() {
    return this.isCancelable;
  }

  public boolean isEntitlementNonRefundableOnCancelation() {
    return this.isEntitlementNonRefundableOnCancelation;
  }

  public boolean isReschedulable() {
    return this.isReschedulable;
  }

  /**
   * True when the fax, electronic and international prescriptions are all absent; delivery and
   * unfulfilled prescriptions are not checked, so an appointment with only a delivery prescription
   * gives true.
   */
  public boolean noCollectionPrescriptionAvailable() {
    return
      getFaxPrescription() == null
        && getePrescription() == null
        && getInternationalPrescription() == null;
  }

  /**
   * Null and an empty list both count as no referrals; the null test short-circuits, so size() is
   * never called on null.
   */
  public boolean noSpecialistReferrals() {
    return
      getSpecialistReferrals() == null
        || getSpecialistReferrals().size() == 0;
  }

  /**
   * Applies the same null-or-empty rule as noSpecialistReferrals to the uploads.
   */
  public boolean noUploadsAvailable() {
    return
      getUploads() == null
        || getUploads().size() == 0;
  }

  public void setAdvisoryDocuments(ArrayList<DcaAdvisoryDocument> advisoryDocuments) {
    this.advisoryDocuments = advisoryDocuments;
  }

  public void setAppointmentId(String id) {
    this.appointmentId = id;
  }

  public void setAppointmentNotes(DcaApptNotes notes) {
    this.appointmentNotes = notes;
  }

  public void setCancelable(boolean isCancelable) {
    this.isCancelable = isCancelable;
  }

  public void setDcaUnfulfilledPrescription(DcaUnFulfilledPrescription prescription) {
    this.unFulfilledPrescription = prescription;
  }

  public void setDeliveryPrescription(DcaApptDeliveryPrescription prescription) {
    this.deliveryPrescription = prescription;
  }

  public void setDiagnosticsTestOrder(List<String> orderList) {
    this.diagnosticsTestOrder = orderList;
  }

  public void setDoctorDetails(DcaApptDoctorDetails doctorDetails) {
    this.doctorDetails = doctorDetails;
  }

  public void setFaxPrescription(DcaFaxPrescription prescription) {
    this.faxPrescription = prescription;
  }

  public void setFitNote(DcaApptFitNote fitNote) {
    this.fitNote = fitNote;
  }

  public void setGpReferral(DcaAppointmentGpReferral referral) {
    this.gpReferral = referral;
  }

  public void setHasPendingPrescriptions(boolean hasPendingPrescriptions) {
    this.hasPendingPrescriptions = hasPendingPrescriptions;
  }

  public void setInternationalPrescription(DcaInternationalPrescription prescription) {
    this.internationalPrescription = prescription;
  }

  public void setPatientAddress(String address) {
    this.patientAddress = address;
  }

  public void setPatientAttendedAppointment(Boolean attended) {
    this.patientAttendedAppointment = attended;
  }

  public void setPatientPostcode(String postcode) {
    this.patientPostcode = postcode;
  }

  public void setReferralConsents(List<DcaAppointmentReferralConsent> referralConsents) {
    this.referralConsents = referralConsents;
  }

  public void setReschedulable(boolean isReschedulable) {
    this.isReschedulable = isReschedulable;
  }

  /**
   * Accepts an ArrayList although the field and getter use List, and stores the caller's
   * reference, so later changes to that list show through getSpecialistReferrals.
   */
  public void setSpecialistReferrals(ArrayList<DcaAppointmentSpecialistReferral> specialistReferrals) {
    this.specialistReferrals = specialistReferrals;
  }

  public void setUploads(List<DcaUpload> uploads) {
    this.uploads = uploads;
  }

  public void setePrescription(DcaAppointmentEPrescription prescription) {
    this.ePrescription = prescription;
  }

}
