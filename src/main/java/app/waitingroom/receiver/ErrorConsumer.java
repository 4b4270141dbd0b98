/*
 * Error handler paired with DisposeAction. Any error from the token-refresh chain is swallowed and
 * the shared CompositeDisposable is cleared. The hub is then not connected.
 */
package app.waitingroom.receiver;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {
    public final ReceiverDependencies dependencies;

    public ErrorConsumer(ReceiverDependencies receiverDependencies) {
        this.dependencies = receiverDependencies;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.dependencies.disposables.clear();
    }
}
