package app.di.providers;

import io.reactivex.disposables.CompositeDisposable;

public final class CompositeDisposableProvider implements z.a.a {

    public static final class InstanceHolder {
        public static final CompositeDisposableProvider INSTANCE = new CompositeDisposableProvider();
    }

    @Override // z.a.a
    public Object get() {
        // Each call hands out a new, empty CompositeDisposable, so callers never share one.
        return new CompositeDisposable();
    }
}
