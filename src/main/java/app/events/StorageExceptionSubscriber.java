package app.events;

import app.core.a0_2;
import app.core.n1;
import app.core.w0;

import com.appboy.events.IEventSubscriber;
import com.appboy.support.AppboyLogger;

import java.util.Objects;

public final class StorageExceptionSubscriber implements IEventSubscriber {
    public final a0_2 dispatcher;

    @Override
    public final void trigger(Object o) {
        a0_2 dispatcher = this.dispatcher;
        w0 event = (w0) o;
        Objects.requireNonNull(dispatcher);
        // Any Exception, including a failed cast to n1, is caught and logged so none escapes this
        // subscriber.
        try {
            ((n1) dispatcher.c).a(event, false);
        } catch (Exception e) {
            AppboyLogger.e(a0_2.s, "Failed to log the storage exception.", e);
        }
    }

    public StorageExceptionSubscriber(a0_2 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
