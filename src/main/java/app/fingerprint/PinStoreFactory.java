/*
 * Hands out a new PinLockState on every get; the holder's INSTANCE shares one factory, not one
 * state.
 */
package app.fingerprint;

public final class PinStoreFactory
implements javax.inject.Provider {
    @Override
    public Object get() {
        return new PinLockState();
    }

    public static final class InstanceHolder {
        public static final PinStoreFactory INSTANCE = new PinStoreFactory();
    }
}
