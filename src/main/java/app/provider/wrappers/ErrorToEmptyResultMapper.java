/*
 * Ignores its input, such as a Throwable passed by onErrorReturn, and always returns a new
 * ValueOptional holding null.
 */
package app.provider.wrappers;

import app.appointment.detail.ValueOptional;

public final class ErrorToEmptyResultMapper implements io.reactivex.functions.Function {
    public static final ErrorToEmptyResultMapper instance = new ErrorToEmptyResultMapper();

    @Override
    public final Object apply(Object obj) {
        return new ValueOptional(null);
    }
}
