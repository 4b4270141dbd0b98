/*
 * Kotlin function reference to PastAppointmentDataUseCase.fetchDoctorConsentSpecialistData, with
 * the work done directly in invoke. For a first-stage PastAppointmentUi it zips the referral
 * consents, the specialist referrals (each collected into a list) and the GP referral doctor, and
 * AppointmentDetailsMerger then builds the filled-in PastAppointmentUi. The resulting Single fails
 * if any of the three lookups fails.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class DoctorConsentSpecialistFetcher extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public DoctorConsentSpecialistFetcher(PastAppointmentDataUseCase pastAppointmentDataUseCase) {
        // The name and signature strings only describe the reference for reflection and equality;
        // invoke below does the call itself without looking them up.
        super(1, pastAppointmentDataUseCase, PastAppointmentDataUseCase.class, "fetchDoctorConsentSpecialistData", "fetchDoctorConsentSpecialistData(Lcom/syrolio/usecase/appointment/PastAppointmentUiBinding;)Lio/reactivex/Single;", 0);
    }

    @Override
    public final Single<PastAppointmentUi> invoke(Object p1) {
        PastAppointmentUi pastAppointmentUiBinding = (PastAppointmentUi) p1;
        Intrinsics.checkParameterIsNotNull(pastAppointmentUiBinding, "p1");
        // receiver is the use case passed to the constructor; it supplies the appointment and
        // doctor services.
        PastAppointmentDataUseCase pastAppointmentDataUseCase = (PastAppointmentDataUseCase) this.receiver;
        // toList collapses each result stream into one list, so zip gets one value per source; the
        // source order consents, referrals, doctor must match AppointmentDetailsMerger's casts.
        Single single = Single.zip(pastAppointmentDataUseCase.appointmentsManager.getReferralConsents(pastAppointmentUiBinding.appointmentDetails.getReferralConsents()).toList(), pastAppointmentDataUseCase.appointmentsManager.getSpecialistReferrals(pastAppointmentUiBinding.appointmentDetails.getSpecialistReferrals()).toList(), pastAppointmentDataUseCase.doctorsManager.getDoctor(pastAppointmentUiBinding.appointmentDetails.getGpReferralId()), new AppointmentDetailsMerger<>(pastAppointmentUiBinding));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.zip(\n            …octor)\n                })");
        return single;
    }
}
