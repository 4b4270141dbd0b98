/*
 * Shared supplier that always returns Boolean.TRUE through its single INSTANCE.
 */
package app.booking;

import app.functional.ValueSupplier;

public final class TrueSupplier2 implements ValueSupplier {
	public static final TrueSupplier2 INSTANCE = new TrueSupplier2();

	@Override
	public final Object get() {
		return Boolean.TRUE;
	}
	
}
