/*
 * Stateless supplier whose get always returns Boolean.TRUE, exposed as a shared INSTANCE.
 */
package app.booking;

import app.functional.ValueSupplier;

public final class TrueSupplier implements ValueSupplier {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    @Override
    public final Object get() {
        return Boolean.TRUE;
    }
}
