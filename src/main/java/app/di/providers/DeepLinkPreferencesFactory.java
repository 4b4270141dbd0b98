/*
 * Opens the SharedPreferences file "deepLinkPreferences" in private mode (0) through the injected
 * Context. Repeated calls with the same name reach the same stored key-value data.
 */
package app.di.providers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class DeepLinkPreferencesFactory implements javax.inject.Provider {
    public final javax.inject.Provider<Context> contextProvider;

    public DeepLinkPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Renaming the file string would leave previously stored deep-link values unread.
        SharedPreferences sharedPreferences = contextProvider.get().getSharedPreferences("deepLinkPreferences", 0);
        Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return sharedPreferences;
    }
}
