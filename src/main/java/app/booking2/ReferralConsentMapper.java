package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.Doctor;

import v.j.k.c;

/**
 * Ignores its argument. Every call builds a new Doctor from the referral's doctor id and name,
 * placed before the referral.
 */
public final class ReferralConsentMapper implements y.b.y.i {

    public final DcaAppointmentReferralConsent referral;

    public ReferralConsentMapper(DcaAppointmentReferralConsent referral) {
        this.referral = referral;
    }

    @Override
    public final Object apply(Object throwable) {

        Doctor doctor = Doctor.createFrom(referral.getDoctorId(), referral.getDoctorName());
        c<Doctor, DcaAppointmentReferralConsent> result = new c<>(doctor, referral);

        return new y.b.z.e.f.o<>(result);
    }
}
