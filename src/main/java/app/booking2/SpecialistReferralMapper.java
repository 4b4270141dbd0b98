package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;

import io.reactivex.Single;

import v.j.k.c;

public final class SpecialistReferralMapper implements y.b.y.i {
    public final AppointmentRepositoryImpl presenter;

    public SpecialistReferralMapper(AppointmentRepositoryImpl appointmentRepositoryImpl) {
        presenter = appointmentRepositoryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        AppointmentRepositoryImpl appointmentRepositoryImpl = presenter;
        DcaAppointmentSpecialistReferral it = (DcaAppointmentSpecialistReferral) obj;
        // Combines the doctor request for the referral's doctor id with the referral itself, then
        // passes the result to ReferralDoctorMapper.
        return Single.x(appointmentRepositoryImpl.service.getDoctor(it.getDoctorId()), new y.b.z.e.f.o<>(it), c::new).o(new ReferralDoctorMapper(it));
    }
}
