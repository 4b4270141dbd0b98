/*
 * Rx consumer that handles an emitted benefits list in two steps: it hands the list to the auth
 * service for saving, then caches the same list under "benefits" in the session manager's cache.
 */
package app.booking2;

import app.patientapi.AuthService;

import java.util.List;

public final class BenefitsSaveTask implements io.reactivex.functions.Consumer {
    public final BookingSessionManager presenter;
    public final AuthService authService;

    @Override
    public final void accept(Object o) {
        BookingSessionManager presenter = this.presenter;
        AuthService authService = this.authService;
        List benefits = (List) o;
        authService.saveBenefits(benefits);
        presenter.cache.put("benefits", benefits);
    }

    public BenefitsSaveTask(BookingSessionManager presenter, AuthService authService) {
        this.presenter = presenter;
        this.authService = authService;
    }
}
