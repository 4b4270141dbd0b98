package app.appointment.details;

import a0.m.c.h;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Doctor;

import app.diagnostics.DiagnosticTest;

import java.util.List;

/**
 * Adds consents, referrals and the referral doctor to an earlier binding; the appointment doctor,
 * doctor list, details, user and tests carry over unchanged.
 */
public final class AppointmentDetailsMerger<T1, T2, T3, R> implements y.b.y.e {
    public final PastAppointmentUiBinding pastAppointmentData;

    public AppointmentDetailsMerger(PastAppointmentUiBinding pastAppointmentUiBinding) {
        this.pastAppointmentData = pastAppointmentUiBinding;
    }

    @Override
    public Object a(Object o, Object o1, Object o2) {
        List consent = (List) o;
        List referral = (List) o1;
        Doctor doctor = (Doctor) o2;
        h.e(consent, "consent");
        h.e(referral, "referral");
        h.e(doctor, "doctor");
        PastAppointmentUiBinding pastAppointmentUiBinding = this.pastAppointmentData;
        Doctor appointmentDoctor = pastAppointmentUiBinding.doctor;
        List<Doctor> doctors = pastAppointmentUiBinding.doctors;
        DcaAppointmentDetails appointmentDetails = pastAppointmentUiBinding.appointmentDetails;
        DcaUser user = pastAppointmentUiBinding.user;
        List<DiagnosticTest> torbeVan = pastAppointmentUiBinding.torbeVan;
        h.e(doctors, "doctors");
        h.e(referral, "doctorSpecialistPair");
        h.e(consent, "doctorConsentPair");
        h.e(appointmentDetails, "appointmentDetails");
        h.e(user, "user");
        h.e(torbeVan, "torbeVan");
        // Referral goes before consent in the constructor, the reverse of the order received.
        return new PastAppointmentUiBinding(appointmentDoctor, doctor, doctors, referral, consent, appointmentDetails, user, torbeVan);
    }
}
