/*
 * Supplies RxJava schedulers for main, IO, computation and new-thread work.
 */
package app.appointment.binding;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler getMainScheduler();
    Scheduler getIoScheduler();
    Scheduler getComputationScheduler();
    Scheduler getNewThreadScheduler();
}
