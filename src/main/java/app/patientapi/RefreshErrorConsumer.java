/*
 * Error hook for token refreshes. Each failure is published to the AuthManager's EventBus wrapped
 * in a ClientException. A NoNetworkException that carries the standard "No network available!"
 * text is dropped instead.
 */
package app.patientapi;

import app.lifecycle.NavigationKt;
import net.quavotia.ClientException;
import net.quavotia.NoNetworkException;

import io.reactivex.functions.Consumer;

public final class RefreshErrorConsumer implements Consumer {
    public final AuthManager authManager;

    public RefreshErrorConsumer(AuthManager authManager) {
        this.authManager = authManager;
    }

    @Override
    public final void accept(Object o) {
        AuthManager authManager = this.authManager;
        Throwable throwable = (Throwable) o;
        // The text matches the message that NoNetworkException's constructor sets, so such
        // exceptions are skipped only while they keep that message.
        boolean noNetwork = (throwable instanceof NoNetworkException)
                && NavigationKt.isNonNullAndEquals(
                throwable.getMessage(), "No network available!");
        if (!noNetwork)
            authManager.errorReporter.publish(new ClientException(throwable));
    }
}
