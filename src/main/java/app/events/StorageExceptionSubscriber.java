/*
 * Passes a w0 event with a false flag to a on the dispatcher's c, cast to n1, and logs any
 * Exception from that call so it does not reach the caller of trigger.
 */
package app.events;

import bo.app.a0;
import bo.app.n1;
import bo.app.w0;

import com.appboy.events.IEventSubscriber;
import com.appboy.support.AppboyLogger;

import java.util.Objects;

public final class StorageExceptionSubscriber implements IEventSubscriber {
    public final a0 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        w0 event = (w0) o;
        Objects.requireNonNull(dispatcher);
        try {
            ((n1) dispatcher.c).a(event, false);
        } catch (Exception e) {
            AppboyLogger.e(a0.s, "Failed to log the storage exception.", e);
        }
    }

    public StorageExceptionSubscriber(a0 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
