/*
 * Lazily creates the LoadingState kept in its static field and returns that same object on every
 * later call.
 */
package app.di.providers;

import app.booking2.LoadingState;

import java.util.Objects;

public final class SharedStateProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final SharedStateProvider INSTANCE = new SharedStateProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Only the first call with an empty field creates an instance. After that, every caller
        // gets the stored object.
        if (LoadingState.instance == null) {
            LoadingState.instance = new LoadingState();
        }
        LoadingState state = LoadingState.instance;
        Objects.requireNonNull(state, "Cannot return null from a non-@Nullable @Provides method");
        return state;
    }
}
