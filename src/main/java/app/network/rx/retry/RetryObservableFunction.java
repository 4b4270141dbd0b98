/*
 * Does for Observable streams what the Flowable variant does: no connected network gives a
 * NoNetworkException error; a retryable error while the shared count is below 5 gives a timer;
 * anything else re-emits the original error. Because the count is read before it is incremented,
 * the delays are 0, 500, 1000, 1500 and 2000 ms for counts 0 to 4.
 */
package app.network.rx.retry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrolio.DcaApplication;

import net.quavotia.NoNetworkException;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableError;

public final class RetryObservableFunction implements Function {

    public final ObservableRetryFunction policy;

    public RetryObservableFunction(ObservableRetryFunction policy) {
        this.policy = policy;
    }

    @Override
    public final Object apply(Object o1) {
        final Throwable throwable = (Throwable) o1;
        // Without an application context the network counts as available
        final Context appContext = DcaApplication.getAppContext();
        boolean connected = true;
        if (appContext != null) {
            final NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            // A missing NetworkInfo and one that is not connected are treated alike, as offline.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
        }
        Observable<Long> result;
        if (!connected) {
            final java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(new NoNetworkException());
            result = new ObservableError<>(errorSupplier);
        } else if (policy.isRetryable(throwable) && policy.retryCount.get() < 5) {
            // Delay grows by 500 ms with every retry
            result = Observable.timer(policy.retryCount.getAndIncrement() * 500L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation());
        } else {
            // Once the retry limit is reached or the error is not retryable, the original
            // throwable ends the sequence.
            Objects.requireNonNull(throwable, "exception is null");
            final java.util.concurrent.Callable errorSupplier = io.reactivex.internal.functions.Functions.justCallable(throwable);
            result = new ObservableError<>(errorSupplier);
        }
        return result;
    }
}
