/*
 * Decides what each incoming error becomes. With no connected network, it becomes a
 * NoNetworkException error, even if the original error was retryable. A retryable error arriving
 * while fewer than five retries have been counted becomes a one-shot timer. Anything else is
 * re-emitted unchanged. The count lives in the policy's AtomicInteger, so every error handled by
 * the same FlowableRetryFunction adds to one shared total.
 */
package app.network.rx.retry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrolio.DcaApplication;

import net.quavotia.NoNetworkException;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.flowable.FlowableTimer;

public final class RetryFlowableFunction implements Function {

    public final FlowableRetryFunction policy;

    public RetryFlowableFunction(FlowableRetryFunction policy) {
        this.policy = policy;
    }

    @Override
    public final Object apply(Object o) {
        final Throwable throwable = (Throwable) o;
        // Without an application context the network counts as available
        final Context appContext = DcaApplication.getAppContext();
        boolean connected = true;
        if (appContext != null) {
            // A null active NetworkInfo means the device has no default network.
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
        }
        Flowable<Long> result;
        if (!connected) {
            final java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(new NoNetworkException());
            result = new io.reactivex.internal.operators.flowable.FlowableError<>(errorSupplier);
        } else if (policy.isRetryable(throwable) && policy.retryCount.get() < 5) {
            // Delay grows by 500 ms with every retry
            final long delay = policy.retryCount.getAndIncrement() * 500L;
            final TimeUnit unit = TimeUnit.MILLISECONDS;
            final Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // getAndIncrement returns the old count, so the first retry waits 0 ms and later ones
            // wait 500, 1000, 1500 and 2000 ms; after that the count is 5 and the next retryable
            // error falls through to the error branch.
            result = new FlowableTimer(Math.max(0L, delay), unit, scheduler);
        } else {
            // Re-emitting the original throwable passes it downstream unchanged.
            Objects.requireNonNull(throwable, "throwable is null");
            final java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(throwable);
            result = new io.reactivex.internal.operators.flowable.FlowableError<>(errorSupplier);
        }
        return result;
    }
}
