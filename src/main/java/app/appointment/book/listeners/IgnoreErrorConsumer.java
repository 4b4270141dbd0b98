package app.appointment.book.listeners;

import y.b.y.d;

public final class IgnoreErrorConsumer implements d {
    /**
     * Shared stateless instance; every value passed to accept is discarded.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Errors are ignored.
    }
}
