/*
 * Groups the services needed to build past appointment details: doctor, user, appointment and
 * medical history lookups plus the scheduler provider. DoctorConsentSpecialistFetcher uses it as
 * its receiver. It reads appointmentsManager for referral consents and specialist referrals, and
 * doctorsManager for the GP referral doctor. Every dependency is checked non-null in the
 * constructor.
 */
package app.appointment.details;

import kotlin.jvm.internal.Intrinsics;

import app.booking2.AppointmentService;
import app.booking2.DoctorService;
import app.booking2.UserRepository;
import app.appointment.binding.SchedulerProvider;

public class PastAppointmentDataUseCase {
    public final AppointmentService appointmentsManager;
    public final MedicalHistoryUseCase torbeVanUseCase;
    public final DoctorService doctorsManager;
    public final SchedulerProvider schedulerProvider;
    public final UserRepository userManager;

    /**
     * Argument order differs from field order: callers pass the doctor, user, appointment and
     * medical history services, then the scheduler.
     */
    public PastAppointmentDataUseCase(DoctorService doctorService, UserRepository userRepository, AppointmentService appointmentService, MedicalHistoryUseCase medicalHistoryUseCase, SchedulerProvider schedulerProvider) {
        Intrinsics.checkParameterIsNotNull(doctorService, "doctorsManager");
        Intrinsics.checkParameterIsNotNull(userRepository, "userManager");
        Intrinsics.checkParameterIsNotNull(appointmentService, "appointmentsManager");
        Intrinsics.checkParameterIsNotNull(medicalHistoryUseCase, "torbeVanUseCase");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        this.doctorsManager = doctorService;
        this.userManager = userRepository;
        this.appointmentsManager = appointmentService;
        this.torbeVanUseCase = medicalHistoryUseCase;
        this.schedulerProvider = schedulerProvider;
    }
}
