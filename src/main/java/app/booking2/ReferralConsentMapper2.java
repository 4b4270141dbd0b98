package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

import io.reactivex.Single;

import v.j.k.c;

public final class ReferralConsentMapper2 implements y.b.y.i {
    public final AppointmentRepositoryImpl repository;

    public ReferralConsentMapper2(AppointmentRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    @Override
    public final Object apply(Object paramObject) {
        AppointmentRepositoryImpl repository = this.repository;
        DcaAppointmentReferralConsent consent = (DcaAppointmentReferralConsent)paramObject;
        // Each consent starts a lookup for its doctor id. The consent is also handed to
        // ReferralConsentResultMapper, which builds the final result.
        return Single.x(repository.service.getDoctor(consent.getDoctorId()), new y.b.z.e.f.o<>(consent), c::new).o(new ReferralConsentResultMapper(consent));
    }
}
