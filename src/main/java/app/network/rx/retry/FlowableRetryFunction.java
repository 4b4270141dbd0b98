/*
 * Turns each error emitted by the given Flowable into a delay timer or an error, using
 * RetryFlowableFunction with this policy's shared retry counter.
 */
package app.network.rx.retry;

import io.reactivex.Flowable;

import io.reactivex.functions.Function;

public final class FlowableRetryFunction extends RetryPolicy implements Function {
    @Override
    public Object apply(Object flowable) throws Exception {
        return ((Flowable) flowable).flatMap(new RetryFlowableFunction(this));
    }
}
