/*
 * Adds a read-through cache for the profile on top of the pass-through ProfileApi updates.
 * getProfile reads the user key from the store, and only on an empty result does it subscribe to
 * user, whose success handler fills that key.
 */
package app.provider.wrappers;

import com.syrolio.webservice.entities.DcaUser;

import app.common.util.helpers.ActivityLauncher;
import app.store.ReactiveStore;

import app.webservice.api.ProfileApi;

import io.reactivex.Single;

public class UserProfileWrapper extends PatientDetailsWrapper {
    public final ReactiveStore cache;

    public UserProfileWrapper(ProfileApi profileApi, ReactiveStore reactiveStore) {
        super(profileApi);
        this.cache = reactiveStore;
    }

    @Override
    public Single<DcaUser> getProfile() {
        // user() is called every time, but its Single runs only when the store has nothing.
        return this.cache.<DcaUser>flow("user").switchIfEmpty(user());
    }

    // Loads the profile from the API and stores it in the cache
    public Single<DcaUser> user() {
        return ActivityLauncher.g(this.delegate.getProfile()).doOnSuccess(new UserConsumer(this));
    }
}
