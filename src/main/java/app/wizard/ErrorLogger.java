/*
 * Stateless error consumer shared through INSTANCE; it drops the throwable without reporting it.
 */
package app.wizard;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Throwable th) {
        th.getMessage();
    }
}
