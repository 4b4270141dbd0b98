/*
 * Bundles what an address update needs: the user profile repository that sends the address, the
 * country repository, the scheduler provider and the Braze user updater. UpdateAddressFunction
 * uses userRepository to send the address. BrazeUpdateRunnable uses brazeManager to copy phone,
 * city and country into the analytics profile. The constructor checks each argument non-null.
 */
package app.user.address;

import kotlin.jvm.internal.Intrinsics;

import analytics.braze.BrazeUserUpdater;
import app.provider.wrappers.UserProfileWrapper;
import app.booking2.CountryRepository;
import app.appointment.binding.SchedulerProvider;

public class AddressUpdateUseCase {
    public final BrazeUserUpdater brazeManager;
    public final CountryRepository countriesManager;
    public final SchedulerProvider schedulerProvider;
    public final UserProfileWrapper userRepository;

    public AddressUpdateUseCase(UserProfileWrapper userProfileWrapper, CountryRepository countryRepository, SchedulerProvider schedulerProvider, BrazeUserUpdater brazeUserUpdater) {
        Intrinsics.checkParameterIsNotNull(userProfileWrapper, "userRepository");
        Intrinsics.checkParameterIsNotNull(countryRepository, "countriesManager");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Intrinsics.checkParameterIsNotNull(brazeUserUpdater, "brazeManager");
        this.userRepository = userProfileWrapper;
        this.countriesManager = countryRepository;
        this.schedulerProvider = schedulerProvider;
        this.brazeManager = brazeUserUpdater;
    }
}
