/*
 * Rx consumer that stores each emitted timezone map in the repository's cache under "timezones";
 * ErrorRetryMapper attaches it to freshly fetched API results.
 */
package app.booking2;

import java.util.Map;

public final class TimezoneSaveTask implements io.reactivex.functions.Consumer {
    public final TimezoneRepositoryImpl repository;

    @Override
    public final void accept(Object o) {
        TimezoneRepositoryImpl repository = this.repository;
        Map timezones = (Map) o;
        repository.cache.put("timezones", timezones);
    }

    public TimezoneSaveTask(TimezoneRepositoryImpl repository) {
        this.repository = repository;
    }
}
