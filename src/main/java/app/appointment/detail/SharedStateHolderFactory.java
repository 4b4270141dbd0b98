/*
 * Provider that builds a new, empty SharedStateHolder on every get call.
 */
package app.appointment.detail;

import javax.inject.Provider;

public final class SharedStateHolderFactory implements Provider {

    public SharedStateHolder get() {
        return new SharedStateHolder();
    }

    /**
     * Holds one shared factory instance, created on first use.
     */
    public static final class InstanceHolder {
        public static final SharedStateHolderFactory instance = new SharedStateHolderFactory();
    }
}
