/*
 * Keeps the notification hub connection in step with network connectivity. Each broadcast first
 * injects dependencies from the application. On every broadcast after the first, it checks the
 * active network: offline disconnects the hub, online with a valid token connects at once, and
 * online with an invalid token waits for loading to stop and for a refreshed token before
 * connecting. The refresh subscription is held in the shared CompositeDisposable, which
 * DisposeAction or ErrorConsumer clears when the chain ends.
 */
package app.waitingroom.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrolio.webservice.entities.DcaToken;

import app.booking2.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Objects;

public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Filled by the injection call in onReceive and read only after it.
     */
    public ReceiverDependencies dependencies;

    // The first broadcast received is skipped.
    public boolean initialized = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        Objects.requireNonNull(context, "context");
        Application application = (Application) context.getApplicationContext();
        // The application must implement dagger.android.HasAndroidInjector, or every broadcast throws here.
        if (!(application instanceof dagger.android.HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), dagger.android.HasAndroidInjector.class.getCanonicalName()));
        }
        // Runs on every broadcast, including the first one, which is otherwise skipped.
        AppUtils.injectObject(this, (dagger.android.HasAndroidInjector) application);

        if (!initialized) {
            final ReceiverDependencies dep = this.dependencies;
            ConnectivityManager cm = (ConnectivityManager) dep.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network; that case counts
            // as disconnected.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            if (isConnected) {
                // Connected to network.
                if (!dep.repository.isTokenValid()) {
                    // Fetch new token first.
                    Observable<Boolean> stateChange = dep.repository.getLoadingState();

                    // Keeps only false loading states and takes the first one. If the stream
                    // completes without emitting false, toSingle fails with NoSuchElementException
                    // and ErrorConsumer receives it.
                    Single<Boolean> IS_NOT_EMITTING = stateChange.filter(NotPredicate.INSTANCE).elementAt(0L)
                            .toSingle();

                    Single<DcaToken> authTokenSingle = dep.repository.fetchRefreshedToken();

                    // zip subscribes to both sources and emits once each has a value, so
                    // connecting waits for both the end of loading and the new token. TokenMapper
                    // then drops the boolean.
                    Single<DcaToken> tokenSingle = Single.zip(IS_NOT_EMITTING, authTokenSingle, TokenMapper.INSTANCE);
                    // ignoreElement reduces the token to a plain completion. Because connect runs
                    // in doOnComplete, an error in either source skips it.
                    Disposable d1 = tokenSingle.ignoreElement().doOnComplete(new Action() {
                        @Override
                        public void run() {
                            dep.notifier.connect();
                        }
                    }).subscribe(new DisposeAction(dep), new ErrorConsumer(dep));
                    // Stored so that clearing the shared container also disposes this pending
                    // refresh.
                    dep.disposables.add(d1);
                } else {
                    // Token is valid, so connect right away.
                    dep.notifier.connect();
                }
            } else {
                dep.notifier.disconnect();
            }
        }
        // Cleared on every call, including the skipped one.
        initialized = false;
    }
}
