/*
 * Second stage of building a PastAppointmentUi. It takes the consent list, the referral list and
 * the GP referral doctor, copies the earlier PastAppointmentUi's doctor, doctor list, details,
 * user and diagnostic list, and returns a new object with the three fetched values filled in.
 * DoctorConsentSpecialistFetcher passes it to Single.zip, so apply's argument order must stay
 * consents, referrals, doctor.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import com.syrolio.webservice.entities.DcaAppointmentDetails;
import com.syrolio.webservice.entities.DcaUser;
import com.syrolio.webservice.entities.Doctor;

import app.diagnostics.DiagnosticTest;

import java.util.List;

public final class AppointmentDetailsMerger<T1, T2, T3, R> implements io.reactivex.functions.Function3 {
    /**
     * The first-stage result; it is only read, and each apply builds a separate object.
     */
    public final PastAppointmentUi pastAppointmentData;

    public AppointmentDetailsMerger(PastAppointmentUi pastAppointmentUiBinding) {
        this.pastAppointmentData = pastAppointmentUiBinding;
    }

    @Override
    public Object apply(Object o, Object o1, Object o2) {
        List consent = (List) o;
        List referral = (List) o1;
        Doctor doctor = (Doctor) o2;
        Intrinsics.checkParameterIsNotNull(consent, "consent");
        Intrinsics.checkParameterIsNotNull(referral, "referral");
        Intrinsics.checkParameterIsNotNull(doctor, "doctor");
        PastAppointmentUi pastAppointmentUiBinding = this.pastAppointmentData;
        Doctor appointmentDoctor = pastAppointmentUiBinding.appointmentDoctor;
        List<Doctor> doctors = pastAppointmentUiBinding.doctors;
        DcaAppointmentDetails appointmentDetails = pastAppointmentUiBinding.appointmentDetails;
        DcaUser user = pastAppointmentUiBinding.user;
        List<DiagnosticTest> torbeVan = pastAppointmentUiBinding.torbeVan;
        Intrinsics.checkParameterIsNotNull(doctors, "doctors");
        Intrinsics.checkParameterIsNotNull(referral, "doctorSpecialistPair");
        Intrinsics.checkParameterIsNotNull(consent, "doctorConsentPair");
        Intrinsics.checkParameterIsNotNull(appointmentDetails, "appointmentDetails");
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(torbeVan, "torbeVan");
        // The constructor takes referral before consent, the reverse of apply's argument order,
        // and the fetched doctor fills the second slot that the first stage left null.
        return new PastAppointmentUi(appointmentDoctor, doctor, doctors, referral, consent, appointmentDetails, user, torbeVan);
    }
}
