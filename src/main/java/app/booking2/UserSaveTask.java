/*
 * Rx consumer that caches an emitted user under "user" in the session manager and then marks the
 * feature flags as logged in, so the flag is set only after the cache write.
 */
package app.booking2;

import com.syrolio.webservice.entities.DcaUser;

public final class UserSaveTask implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;

    @Override
    public final void accept(Object o) {
        BookingSessionManager presenter = this.presenter;
        DcaUser user = (DcaUser) o;
        presenter.cache.put("user", user);
        presenter.featureFlags.setLoggedIn(true);
    }

    public UserSaveTask(BookingSessionManager presenter) {
        this.presenter = presenter;
    }
}
