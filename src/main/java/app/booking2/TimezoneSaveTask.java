package app.booking2;

import java.util.Map;

/**
 * Caches each emitted timezone map under "timezones". ErrorRetryMapper attaches it to its retry
 * request.
 */
public final class TimezoneSaveTask implements y.b.y.d {
    public final TimezoneRepositoryImpl repository;

    @Override
    public final void accept(Object o) {
        TimezoneRepositoryImpl repository = this.repository;
        Map timezones = (Map) o;
        repository.store.put("timezones", timezones);
    }

    public TimezoneSaveTask(TimezoneRepositoryImpl repository) {
        this.repository = repository;
    }
}
