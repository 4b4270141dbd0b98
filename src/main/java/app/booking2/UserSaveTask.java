package app.booking2;

import com.syrolio.webservice.entities.DcaUser;

public final class UserSaveTask implements y.b.y.d {
    public final BookingPresenter presenter;

    @Override
    public final void accept(Object o) {
        BookingPresenter presenter = this.presenter;
        DcaUser user = (DcaUser) o;
        presenter.store.put("user", user);
        // The session is marked loaded only after the store write call for the user has returned.
        presenter.session.setUserLoaded(true);
    }

    public UserSaveTask(BookingPresenter presenter) {
        this.presenter = presenter;
    }
}
