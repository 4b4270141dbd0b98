/*
 * RxJava function that ignores its input and returns a Single of a pair built from the stored
 * referral consent. The pair holds a Doctor created from the consent's doctor id and name,
 * together with the consent itself.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaAppointmentReferralConsent;
import com.syrolio.webservice.entities.Doctor;

import androidx.core.util.Pair;

public final class ReferralConsentMapper implements io.reactivex.functions.Function {

    public final DcaAppointmentReferralConsent referral;

    public ReferralConsentMapper(DcaAppointmentReferralConsent referral) {
        this.referral = referral;
    }

    @Override
    public final Object apply(Object throwable) {

        Doctor doctor = Doctor.createFrom(referral.getDoctorId(), referral.getDoctorName());
        Pair<Doctor, DcaAppointmentReferralConsent> result = new Pair<>(doctor, referral);

        return new io.reactivex.internal.operators.single.SingleJust<>(result);
    }
}
