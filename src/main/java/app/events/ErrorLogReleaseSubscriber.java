/*
 * Handles a Throwable event by passing it, with a true flag, to a on the dispatcher's c field cast
 * to n1, logs any Exception that call throws, and then releases the optional semaphore so a thread
 * waiting on it can go on. A null semaphore means nothing is released.
 */
package app.events;

import bo.app.a0;
import bo.app.n1;

import com.appboy.events.IEventSubscriber;
import com.appboy.support.AppboyLogger;

import java.util.Objects;
import java.util.concurrent.Semaphore;

public final class ErrorLogReleaseSubscriber implements IEventSubscriber {
    public final a0 dispatcher;
    public final Semaphore semaphore;

    @Override
    public final void trigger(Object o) {
        a0 dispatcher = this.dispatcher;
        Semaphore semaphore = this.semaphore;
        Throwable e = (Throwable) o;
        Objects.requireNonNull(dispatcher);
        // The labelled block sends both the success path and the caught-Exception path to the
        // single release at the end; any other Throwable is released in the outer handler and
        // rethrown, so once inside the try a non-null semaphore gets one release on every path.
        l1:
        {
            try {
                try {
                    ((n1) dispatcher.c).a(e, true);
                    if (semaphore != null) {
                        break l1;
                    }
                    return;
                } catch (Exception e1) {
                    AppboyLogger.e(a0.s, "Failed to log error.", e1);
                }
            } catch (Throwable e1) {
                if (semaphore != null) {
                    semaphore.release();
                }
                throw e1;
            }
            if (semaphore == null) {
                return;
            }
        }
        semaphore.release();
    }

    public ErrorLogReleaseSubscriber(a0 dispatcher, Semaphore semaphore) {
        this.dispatcher = dispatcher;
        this.semaphore = semaphore;
    }
}
