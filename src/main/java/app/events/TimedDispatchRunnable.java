/*
 * Defers a call to sender.a with the manager's a and c fields, the w5 payload and the timestamp.
 * The timestamp is the value fixed at construction, while the manager's a and c are read only when
 * run() executes.
 */
package app.events;

import bo.app.k6;
import bo.app.v4;
import bo.app.w5;

public final class TimedDispatchRunnable implements Runnable {
    public final k6 manager;

    public final v4 sender;
    public final w5 payload;
    public final long timestamp;

    @Override
    public final void run() {
        k6 manager = this.manager;
        v4 sender = this.sender;
        w5 payload = this.payload;
        long timestamp = this.timestamp;
        sender.a(manager.a, manager.c, payload, timestamp);
    }

    public TimedDispatchRunnable(k6 manager, v4 sender, w5 payload, long timestamp) {
        this.manager = manager;
        this.sender = sender;
        this.payload = payload;
        this.timestamp = timestamp;
    }
}
