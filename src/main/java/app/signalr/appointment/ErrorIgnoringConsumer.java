/*
 * Discards any Throwable it receives; the single shared instance holds no state.
 */
package app.signalr.appointment;

public final class ErrorIgnoringConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    @Override
    public void accept(Throwable it) {
    }

    public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();

}
