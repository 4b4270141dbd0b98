/*
 * Rx function that turns a referral consent into a Single of a doctor paired with that consent. It
 * looks the doctor up by the consent's doctor id.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;

import io.reactivex.Single;

import androidx.core.util.Pair;

public final class ReferralConsentMapper2 implements io.reactivex.functions.Function {
    public final AppointmentRepositoryImpl repository;

    public ReferralConsentMapper2(AppointmentRepositoryImpl repository) {
        super();
        this.repository = repository;
    }

    @Override
    public final Object apply(Object paramObject) {
        AppointmentRepositoryImpl repository = this.repository;
        DcaAppointmentReferralConsent consent = (DcaAppointmentReferralConsent)paramObject;
        // The zip pairs the doctor with the consent, doctor first. If the lookup fails,
        // ReferralConsentMapper, built with the same consent, supplies the fallback.
        return Single.zip(repository.service.getDoctor(consent.getDoctorId()), new io.reactivex.internal.operators.single.SingleJust<>(consent), Pair::new).onErrorResumeNext(new ReferralConsentMapper(consent));
    }
}
