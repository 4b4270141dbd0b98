/*
 * Shared supplier that always returns Boolean.TRUE through its single INSTANCE.
 */
package app.booking;

import app.functional.ValueSupplier;

public final class TrueValueSupplier implements ValueSupplier {
	public static final TrueValueSupplier INSTANCE = new TrueValueSupplier();

	@Override
	public final Object get() {
		return Boolean.TRUE;
	}
	
}
