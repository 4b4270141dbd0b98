package app.appointment.details;

import a0.m.c.h;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to PastAppointmentDataUseCase.fetchDoctorConsentSpecialistData; the name and
 * signature strings given to super must be kept in step if that method changes.
 */
public final class DoctorConsentSpecialistFetcher extends a0.m.c.g_2 implements Function1<PastAppointmentUiBinding, Single<PastAppointmentUiBinding>> {
    public DoctorConsentSpecialistFetcher(PastAppointmentDataUseCase pastAppointmentDataUseCase) {
        super(1, pastAppointmentDataUseCase, PastAppointmentDataUseCase.class, "fetchDoctorConsentSpecialistData", "fetchDoctorConsentSpecialistData(Lcom/syrolio/usecase/appointment/PastAppointmentUiBinding;)Lio/reactivex/Single;", 0);
    }

    @Override
    public final Single<PastAppointmentUiBinding> invoke(PastAppointmentUiBinding pastAppointmentUiBinding) {
        h.e(pastAppointmentUiBinding, "p1");
        PastAppointmentDataUseCase pastAppointmentDataUseCase = (PastAppointmentDataUseCase) this.b_3;
        // Loads referral consents, specialist referrals and the GP referral doctor.
        // AppointmentDetailsMerger receives them in that order and casts by position.
        Single single = Single.w(pastAppointmentDataUseCase.appointmentsManager.getReferralConsents(pastAppointmentUiBinding.appointmentDetails.getReferralConsents()).E(), pastAppointmentDataUseCase.appointmentsManager.getSpecialistReferrals(pastAppointmentUiBinding.appointmentDetails.getSpecialistReferrals()).E(), pastAppointmentDataUseCase.doctorsManager.getDoctor(pastAppointmentUiBinding.appointmentDetails.getGpReferralId()), new AppointmentDetailsMerger<>(pastAppointmentUiBinding));
        h.d(single, "Single.zip(\n            …octor)\n                })");
        return single;
    }
}
