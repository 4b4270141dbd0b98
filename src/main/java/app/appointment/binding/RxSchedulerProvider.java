/*
 * Hands out RxJava's io, computation and new-thread schedulers and the Android main-thread
 * scheduler, through the SchedulerProvider interface.
 */
package app.appointment.binding;

import io.reactivex.Scheduler;

public class RxSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler getIoScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler getMainScheduler() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getComputationScheduler() {
        return io.reactivex.schedulers.Schedulers.computation();
    }

    @Override
    public Scheduler getNewThreadScheduler() {
        return io.reactivex.schedulers.Schedulers.newThread();
    }
}
