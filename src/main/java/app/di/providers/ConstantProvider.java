/*
 * Returns the static NetworkUtils.instance field as it stands on each call. There is no null
 * check, so a null field would be injected as null.
 */
package app.di.providers;

import api.network.NetworkUtils;

public final class ConstantProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final ConstantProvider INSTANCE = new ConstantProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return NetworkUtils.instance;
    }
}
