/*
 * Loads appointment-screen data by zipping several repository Singles and delivering the combined
 * value on the main scheduler. The three entry points differ only in their sources and combiner.
 * fetchFullData and fetchFullDataRefresh both yield FullData, but from different appointment and
 * user sources. fetchAppointmentsData yields only appointments and the user. Single.zip subscribes
 * to every source and fails as soon as any one fails, so a single error drops the whole result.
 */
package app.appointment.details;

import app.provider.wrappers.AppointmentsCacheWrapper;
import app.provider.wrappers.HealthReviewAvailabilityWrapper;
import app.provider.wrappers.MentalHealthWrapper;
import app.provider.wrappers.UserProfileWrapper;
import app.appointment.binding.SchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class AppointmentsDataProvider implements AppointmentsSource {
    public final HealthReviewAvailabilityWrapper bookHealthReviewRepository;
    public final AppointmentsCacheWrapper cachedAppointmentsRepository;
    public final MentalHealthWrapper cachedMentalHealthRepository;
    public final UserProfileWrapper cachedUserRepository;
    public final SchedulerProvider schedulerProvider;

    /**
     * Every dependency is checked non-null here, so the fetch methods need no null guards.
     */
    public AppointmentsDataProvider(UserProfileWrapper userProfileWrapper, AppointmentsCacheWrapper appointmentsCacheWrapper, HealthReviewAvailabilityWrapper healthReviewAvailabilityWrapper, SchedulerProvider schedulerProvider, MentalHealthWrapper mentalHealthWrapper) {
        Intrinsics.checkParameterIsNotNull(userProfileWrapper, "cachedUserRepository");
        Intrinsics.checkParameterIsNotNull(appointmentsCacheWrapper, "cachedAppointmentsRepository");
        Intrinsics.checkParameterIsNotNull(healthReviewAvailabilityWrapper, "bookHealthReviewRepository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(mentalHealthWrapper, "cachedMentalHealthRepository");
        this.cachedUserRepository = userProfileWrapper;
        this.cachedAppointmentsRepository = appointmentsCacheWrapper;
        this.bookHealthReviewRepository = healthReviewAvailabilityWrapper;
        this.schedulerProvider = schedulerProvider;
        this.cachedMentalHealthRepository = mentalHealthWrapper;
    }

    public Single<FullData> fetchFullData() {
        // Reads appointments and user through getUpcomingAppointments, getPastAppointments and
        // getProfile. Source order must match FullDataCombiner's t1 to t5 casts, or the cast throws.
        Single single = Single.zip(this.cachedAppointmentsRepository.getUpcomingAppointments(), this.cachedAppointmentsRepository.getPastAppointments(), this.cachedUserRepository.getProfile(), this.bookHealthReviewRepository.getHealthReviewAvailability(), this.cachedMentalHealthRepository.getMentalHealthBanner(), FullDataCombiner.INSTANCE).observeOn(this.schedulerProvider.getMainScheduler());
        // Kotlin null check on the built chain; the string is only the message shown if the check
        // fails.
        Intrinsics.checkExpressionValueIsNotNull(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }

    public Single<FullData> fetchFullDataRefresh() {
        // Same shape as fetchFullData, but the appointments and user come from
        // upcomingAppointments2, pastAppointments2 and user(), and FullDataRefreshCombiner builds
        // the same FullData type. The health review and banner sources are the same as in
        // fetchFullData.
        Single single = Single.zip(this.cachedAppointmentsRepository.upcomingAppointments2(), this.cachedAppointmentsRepository.pastAppointments2(), this.cachedUserRepository.user(), this.bookHealthReviewRepository.getHealthReviewAvailability(), this.cachedMentalHealthRepository.getMentalHealthBanner(), FullDataRefreshCombiner.INSTANCE).observeOn(this.schedulerProvider.getMainScheduler());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }

    /**
     * Mixes sources: appointments come from the getters, but the user comes from user(). Order
     * must match AppointmentsDataCombiner.
     */
    public Single<AppointmentsData> fetchAppointmentsData() {
        // observeOn only moves delivery of the zipped value to the main scheduler; where the
        // sources themselves run is not changed.
        Single single = Single.zip(this.cachedAppointmentsRepository.getUpcomingAppointments(), this.cachedAppointmentsRepository.getPastAppointments(), this.cachedUserRepository.user(), AppointmentsDataCombiner.INSTANCE).observeOn(this.schedulerProvider.getMainScheduler());
        Intrinsics.checkExpressionValueIsNotNull(single, "Single\n                .…n(schedulerProvider.ui())");
        return single;
    }
}
