/*
 * Provider that builds a new, empty ReferralStateHolder on every get call.
 */
package app.appointment.detail;

import javax.inject.Provider;

public final class ReferralStateHolderFactory implements Provider {

    public ReferralStateHolder get() {
        return new ReferralStateHolder();
    }

    /**
     * Holds one shared factory instance, created on first use.
     */
    public static final class InstanceHolder {
        public static final ReferralStateHolderFactory instance = new ReferralStateHolderFactory();
    }
}
