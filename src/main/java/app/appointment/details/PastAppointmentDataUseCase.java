package app.appointment.details;

import a0.m.c.h;

import app.booking2.AppointmentService;
import app.booking2.DoctorService;
import app.manager.UserRepository;
import app.appointment.binding.SchedulerProvider;

/**
 * Collaborators for past appointment data. DoctorConsentSpecialistFetcher calls
 * appointmentsManager and doctorsManager directly through these public fields, so their names and
 * types are relied on outside this class.
 */
public class PastAppointmentDataUseCase {
    public final AppointmentService appointmentsManager;
    public final MedicalHistoryUseCase torbeVanUseCase;
    public final DoctorService doctorsManager;
    public final SchedulerProvider schedulerProvider;
    public final UserRepository userManager;

    public PastAppointmentDataUseCase(DoctorService doctorService, UserRepository userRepository, AppointmentService appointmentService, MedicalHistoryUseCase medicalHistoryUseCase, SchedulerProvider schedulerProvider) {
        h.e(doctorService, "doctorsManager");
        h.e(userRepository, "userManager");
        h.e(appointmentService, "appointmentsManager");
        h.e(medicalHistoryUseCase, "torbeVanUseCase");
        h.e(schedulerProvider, "schedulerProvider");
        this.doctorsManager = doctorService;
        this.userManager = userRepository;
        this.appointmentsManager = appointmentService;
        this.torbeVanUseCase = medicalHistoryUseCase;
        this.schedulerProvider = schedulerProvider;
    }
}
