/*
 * Does the same for an Observable of errors: flatMap with unlimited concurrency and no error delay
 * passes each error through RetryObservableFunction.
 */
package app.network.rx.retry;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class ObservableRetryFunction extends RetryPolicy implements Function {

    @Override
    public Object apply(Object observable) throws Exception {
        return ((Observable) observable).flatMap(new RetryObservableFunction(this), false, Integer.MAX_VALUE);
    }
}
