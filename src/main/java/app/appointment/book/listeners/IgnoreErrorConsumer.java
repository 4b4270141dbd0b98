/*
 * A shared RxJava consumer whose single instance accepts any value and does nothing with it.
 */
package app.appointment.book.listeners;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // Errors are ignored.
    }
}
