/*
 * Returns a new, empty CompositeDisposable on every get call, so each injection site owns and
 * disposes its own container.
 */
package app.di.providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final CompositeDisposableProvider INSTANCE = new CompositeDisposableProvider();
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new CompositeDisposable();
    }
}
