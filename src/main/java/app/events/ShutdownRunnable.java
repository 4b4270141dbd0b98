/*
 * Tears down a u4 in two guarded stages: first it waits once on each of the r3 fields a and b
 * whose b flag is set, then calls d.a(c); after that it calls i.g(). Each stage has its own catch,
 * so an Exception in the first stage is logged and i.g() still runs.
 */
package app.events;

import bo.app.r3;
import bo.app.u4;

import com.appboy.support.AppboyLogger;

import java.util.Objects;

public final class ShutdownRunnable implements Runnable {
    public final u4 manager;

    @Override
    public final void run() {
        u4 manager = this.manager;
        Objects.requireNonNull(manager);
        try {
            synchronized (manager.a) {
                r3 userCache = manager.a;
                boolean locked;
                // The flag is read under the cache's own a monitor, and that inner lock is already
                // released before wait(), which needs only the outer lock on the cache object.
                synchronized (userCache.a) {
                    locked = userCache.b;
                }
                if (locked) {
                    String tag = u4.r;
                    AppboyLogger.i(tag, "User cache was locked, waiting.");
                    try {
                        // A single wait is made; an InterruptedException ends it, and shutdown
                        // goes on without checking the flag again.
                        manager.a.wait();
                        AppboyLogger.d(tag, "User cache notified. Continuing UserDependencyManager shutdown");
                    } catch (InterruptedException e) {
                    }
                }
            }
            synchronized (manager.b) {
                r3 deviceCache = manager.b;
                boolean locked1;
                synchronized (deviceCache.a) {
                    locked1 = deviceCache.b;
                }
                if (locked1) {
                    String tag = u4.r;
                    AppboyLogger.i(tag, "Device cache was locked, waiting.");
                    try {
                        manager.b.wait();
                        AppboyLogger.d(tag, "Device cache notified. Continuing UserDependencyManager shutdown");
                    } catch (InterruptedException e) {
                    }
                }
            }
            manager.d.a(manager.c);
        } catch (Exception e) {
            AppboyLogger.w(u4.r, "Exception while shutting down dispatch manager. Continuing.", e);
        }
        try {
            manager.i.g();
        } catch (Exception e) {
            AppboyLogger.w(u4.r, "Exception while un-registering data refresh broadcast receivers. Continuing.", e);
        }
    }

    public ShutdownRunnable(u4 manager) {
        this.manager = manager;
    }
}
