package app.booking2;

import app.patientapi.AuthService;

import java.util.List;

public final class BenefitsSaveTask implements y.b.y.d {
    public final BookingPresenter presenter;
    public final AuthService authService;

    @Override
    public final void accept(Object o) {
        BookingPresenter presenter = this.presenter;
        AuthService authService = this.authService;
        List benefits = (List) o;
        // Both the auth service and the presenter store receive the same list object, not separate
        // copies.
        authService.setBenefits(benefits);
        presenter.store.put("benefits", benefits);
    }

    public BenefitsSaveTask(BookingPresenter presenter, AuthService authService) {
        this.presenter = presenter;
        this.authService = authService;
    }
}
