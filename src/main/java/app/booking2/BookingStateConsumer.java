/*
 * Consumer that applies each emitted BookingState to its presenter: the state's current value goes
 * into the state holder first, then the listener is told of the state's change.
 */
package app.booking2;

public final class BookingStateConsumer implements y.b.y.d {
    public final BookingPresenter presenter;

    @Override
    public final void accept(Object o) {
        BookingPresenter presenter = this.presenter;
        BookingPresenter.BookingState state = (BookingPresenter.BookingState) o;
        presenter.stateHolder.current = state.current;
        presenter.stateListener.onStateChanged(state.change);
    }

    public BookingStateConsumer(BookingPresenter presenter) {
        this.presenter = presenter;
    }
}
