/*
 * Routes Observable, Single and Maybe callbacks into one onValue hook. onNext forwards each item.
 * onSuccess forwards the single item and then calls onComplete, so the loader is dismissed just as
 * when a stream completes.
 */
package app.network.rx;

import app.loader.ErrorHandlingView;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

public abstract class SingleViewObserver<T> extends ViewErrorObserver implements Observer<T>, SingleObserver<T>, MaybeObserver<T> {
    public SingleViewObserver(ErrorHandlingView view) {
        super(view);
    }

    @Override
    public void onNext(T t) {
        this.onValue(t);
    }

    @Override
    public void onSuccess(T t) {
        this.onValue(t);
        this.onComplete();
    }

    public abstract void onValue(T value);
}
