/*
 * Opens the private (mode 0) SharedPreferences file "securitySharedPreferences" via the injected
 * Context. Repeated calls with this name share the same persisted store, and null is refused.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class SecurityPreferencesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public SecurityPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The name identifies the stored file, so changing it would make existing security
        // settings unreachable.
        SharedPreferences sharedPreferences = contextProvider.get().getSharedPreferences("securitySharedPreferences", 0);
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
