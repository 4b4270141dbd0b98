/*
 * Answers the postcode availability check by delegating straight to the postcode validation API.
 * The boolean is delivered on the main scheduler, with no retry and no caching.
 */
package app.booking2;

import app.appointment.binding.SchedulerProvider;
import app.webservice.api.PostcodeApi;

import io.reactivex.Single;

public class AvailabilityCheckerImpl implements AvailabilityChecker {

    public final PostcodeApi api;

    public final SchedulerProvider scheduler;

    public AvailabilityCheckerImpl(PostcodeApi api, SchedulerProvider scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Single<Boolean> checkAvailability(String postcode) {

        Single<Boolean> single = api.validatePostcode(postcode).observeOn(scheduler.getMainScheduler());

        return single;
    }
}
