package app.network.rx.retry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrolio.DcaApplication;

import net.quavotia.NoNetworkException;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import y.b.y.i;
import y.b.z.e.e.o;

/**
 * Maps each error to an Observable<Long> that is either a delayed value or an error.
 */
public final class RetryObservableFunction implements i {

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
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                connected = false;
            }
        }
        // Retryable errors get a timer of 0, 500, 1000, 1500 and then 2000 ms, while the shared
        // count stays below 5.
        Observable<Long> result;
        // When offline, the result is always NoNetworkException, which replaces the original
        // error.
        if (!connected) {
            final y.b.z.b.a.n errorSupplier = new y.b.z.b.a.n<>(new NoNetworkException());
            result = new o<>(errorSupplier);
        } else if (policy.isRetryable(throwable) && policy.retryCount.get() < 5) {
            // Delay grows by 500 ms with every retry
            result = Observable.C(policy.retryCount.getAndIncrement() * 500L, TimeUnit.MILLISECONDS, y.b.c0.a.b);
        } else {
            // Non-retryable errors, or any error once five retries are used up, are passed on
            // unchanged.
            Objects.requireNonNull(throwable, "exception is null");
            final y.b.z.b.a.n errorSupplier = new y.b.z.b.a.n<>(throwable);
            result = new o<>(errorSupplier);
        }
        return result;
    }
}
