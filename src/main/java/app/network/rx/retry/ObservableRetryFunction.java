package app.network.rx.retry;

import io.reactivex.Observable;

import y.b.y.i;

public class ObservableRetryFunction extends RetryPolicy implements i {

    @Override
    public Object apply(Object observable) throws Exception {
        // Every error goes through RetryObservableFunction with this policy, so all retries share
        // one count.
        return ((Observable) observable).i(new RetryObservableFunction(this), false, Integer.MAX_VALUE);
    }
}
