package app.network.rx.retry;

import io.reactivex.Flowable;

import y.b.y.i;

public final class FlowableRetryFunction extends RetryPolicy implements i {
    @Override
    public Object apply(Object flowable) throws Exception {
        // Every error goes through RetryFlowableFunction with this policy, so all retries share
        // one count.
        return ((Flowable) flowable).d(new RetryFlowableFunction(this));
    }
}
