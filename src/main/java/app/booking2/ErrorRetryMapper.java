/*
 * Error handler that ignores the caught throwable and retries by fetching timezones from the API,
 * passed through ActivityLauncher.g, then caches the result through TimezoneSaveTask on success.
 */
package app.booking2;

import app.common.util.helpers.ActivityLauncher;

public final class ErrorRetryMapper implements io.reactivex.functions.Function {
    public final TimezoneRepositoryImpl repository;

    @Override
    public final Object apply(Object o) {
        TimezoneRepositoryImpl repository = this.repository;
        Throwable error = (Throwable) o;
        return ActivityLauncher.g(repository.timezoneApi.getTimezones()).doOnSuccess(new TimezoneSaveTask(repository));
    }

    public ErrorRetryMapper(TimezoneRepositoryImpl repository) {
        this.repository = repository;
    }
}
