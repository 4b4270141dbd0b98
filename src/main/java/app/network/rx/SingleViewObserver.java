package app.network.rx;

import app.loader.ErrorHandlingView;

import y.b.l;
import y.b.q;
import y.b.s;

public abstract class SingleViewObserver<T> extends ViewErrorObserver implements q<T>, s<T>, l<T> {
    public SingleViewObserver(ErrorHandlingView view) {
        super(view);
    }

    @Override
    public void b(T t) {
        this.onValue(t);
    }

    @Override
    public void onSuccess(T t) {
        // A single value is delivered and then completes, so the loader is dismissed right after
        // onValue. b(T) does not complete.
        this.onValue(t);
        this.onComplete();
    }

    public abstract void onValue(T value);
}
