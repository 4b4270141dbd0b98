package app.booking2;

public final class ErrorRetryMapper implements y.b.y.i {
    public final TimezoneRepositoryImpl repository;

    @Override
    public final Object apply(Object o) {
        TimezoneRepositoryImpl repository = this.repository;
        Throwable error = (Throwable) o;
        // The error is ignored. Any failure, whatever its type, becomes a new timezone request
        // handed to TimezoneSaveTask.
        return g.c.b.a.a.g(repository.api.getTimezones()).g(new TimezoneSaveTask(repository));
    }

    public ErrorRetryMapper(TimezoneRepositoryImpl repository) {
        this.repository = repository;
    }
}
