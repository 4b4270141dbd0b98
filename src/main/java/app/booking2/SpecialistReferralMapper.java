/*
 * Rx function that turns a specialist referral into a Single of a (doctor, referral) Pair. It
 * fetches the doctor by the referral's doctor id through the repository's service and zips the
 * result with the referral.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentSpecialistReferral;

import io.reactivex.Single;

import androidx.core.util.Pair;

public final class SpecialistReferralMapper implements io.reactivex.functions.Function {
    public final AppointmentRepositoryImpl presenter;

    public SpecialistReferralMapper(AppointmentRepositoryImpl appointmentRepositoryImpl) {
        presenter = appointmentRepositoryImpl;
    }

    @Override
    public final Object apply(Object obj) {
        AppointmentRepositoryImpl appointmentRepositoryImpl = presenter;
        DcaAppointmentSpecialistReferral it = (DcaAppointmentSpecialistReferral) obj;
        // SingleJust wraps the referral so it can be zipped. Any error from the doctor lookup is
        // replaced by the Single that ReferralDoctorMapper builds from the same referral.
        return Single.zip(appointmentRepositoryImpl.service.getDoctor(it.getDoctorId()), new io.reactivex.internal.operators.single.SingleJust<>(it), Pair::new).onErrorResumeNext(new ReferralDoctorMapper(it));
    }
}
