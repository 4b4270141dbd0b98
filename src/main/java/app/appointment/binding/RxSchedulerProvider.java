package app.appointment.binding;

import io.reactivex.Scheduler;

/**
 * Supplies the app's Rx schedulers through SchedulerProvider, so callers can be given another
 * implementation.
 */
public class RxSchedulerProvider implements SchedulerProvider {
    @Override
    public Scheduler getIoScheduler() {
        return y.b.c0.a.b;
    }

    @Override
    public Scheduler getMainScheduler() {
        return y.b.v.b.a.a();
    }

    @Override
    public Scheduler getComputationScheduler() {
        return y.b.c0.a.a_3;
    }

    @Override
    public Scheduler getNewThreadScheduler() {
        return y.b.c0.a.c;
    }
}
