/*
 * Shared Function returning Boolean true only when the value is a String; null gives false.
 */
package app.prescription.delivery;

import io.reactivex.functions.Function;

public final class StringFilter implements Function {

    public static final StringFilter INSTANCE = new StringFilter();

    StringFilter() {
    }

    @Override
    public final Object apply(Object it) {
        return it instanceof String;
    }
}
