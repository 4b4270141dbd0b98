/*
 * Shared no-op consumer: INSTANCE accepts any value, errors included, and discards it.
 */
package app.booking;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // errors are ignored
    }
}
