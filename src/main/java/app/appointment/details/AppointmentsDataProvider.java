package app.appointment.details;

import app.provider.wrappers.AppointmentsCacheWrapper;
import app.provider.wrappers.HealthReviewAvailabilityWrapper;
import app.provider.wrappers.MentalHealthWrapper;
import app.provider.wrappers.UserProfileWrapper;
import app.appointment.binding.SchedulerProvider;

import a0.m.c.h;

import io.reactivex.Single;

/**
 * Builds screen data from the wrapped repositories. Each fetch ends by passing schedulerProvider's
 * main scheduler to the combined Single.
 */
public final class AppointmentsDataProvider implements AppointmentsSource {
    public final HealthReviewAvailabilityWrapper bookHealthReviewRepository;
    public final AppointmentsCacheWrapper cachedAppointmentsRepository;
    public final MentalHealthWrapper cachedMentalHealthRepository;
    public final UserProfileWrapper cachedUserRepository;
    public final SchedulerProvider schedulerProvider;

    public AppointmentsDataProvider(UserProfileWrapper userProfileWrapper, AppointmentsCacheWrapper appointmentsCacheWrapper, HealthReviewAvailabilityWrapper healthReviewAvailabilityWrapper, SchedulerProvider schedulerProvider, MentalHealthWrapper mentalHealthWrapper) {
        h.e(userProfileWrapper, "cachedUserRepository");
        h.e(appointmentsCacheWrapper, "cachedAppointmentsRepository");
        h.e(healthReviewAvailabilityWrapper, "bookHealthReviewRepository");
        h.e(schedulerProvider, "schedulerProvider");
        h.e(mentalHealthWrapper, "cachedMentalHealthRepository");
        this.cachedUserRepository = userProfileWrapper;
        this.cachedAppointmentsRepository = appointmentsCacheWrapper;
        this.bookHealthReviewRepository = healthReviewAvailabilityWrapper;
        this.schedulerProvider = schedulerProvider;
        this.cachedMentalHealthRepository = mentalHealthWrapper;
    }

    public Single<FullData> fetchFullData() {
        // Reads appointments and user through getUpcomingAppointments2, getPastAppointments2 and
        // getUser. Source order must match FullDataCombiner's t1 to t5 casts, or the cast throws.
        Single single = Single.v(this.cachedAppointmentsRepository.getUpcomingAppointments2(), this.cachedAppointmentsRepository.getPastAppointments2(), this.cachedUserRepository.getUser(), this.bookHealthReviewRepository.getHealthReviewAvailability(), this.cachedMentalHealthRepository.getMentalHealthBanner(), FullDataCombiner.INSTANCE).n(this.schedulerProvider.getMainScheduler());
        h.d(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }

    /**
     * Differs from fetchFullData only in using the fetch calls for appointments and user; health
     * review and banner come from the same getters in both.
     */
    public Single<FullData> fetchFullDataRefresh() {
        Single single = Single.v(this.cachedAppointmentsRepository.fetchUpcomingAppointments(), this.cachedAppointmentsRepository.fetchPastAppointments(), this.cachedUserRepository.fetchUser(), this.bookHealthReviewRepository.getHealthReviewAvailability(), this.cachedMentalHealthRepository.getMentalHealthBanner(), FullDataRefreshCombiner.INSTANCE).n(this.schedulerProvider.getMainScheduler());
        h.d(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }

    /**
     * Mixes sources: appointments come from the getters, but the user comes from fetchUser. Order
     * must match AppointmentsDataCombiner.
     */
    public Single<AppointmentsData> fetchAppointmentsData() {
        Single single = Single.w(this.cachedAppointmentsRepository.getUpcomingAppointments2(), this.cachedAppointmentsRepository.getPastAppointments2(), this.cachedUserRepository.fetchUser(), AppointmentsDataCombiner.INSTANCE).n(this.schedulerProvider.getMainScheduler());
        h.d(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }
}
