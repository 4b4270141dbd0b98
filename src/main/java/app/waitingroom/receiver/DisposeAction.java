/*
 * Completion handler for the token-refresh chain in NetworkChangeReceiver. On completion it clears
 * the shared CompositeDisposable, disposing every subscription held there.
 */
package app.waitingroom.receiver;

import io.reactivex.functions.Action;

public final class DisposeAction implements Action {
    public final ReceiverDependencies dependencies;

    public DisposeAction(ReceiverDependencies receiverDependencies) {
        this.dependencies = receiverDependencies;
    }

    @Override
    public final void run() {
        this.dependencies.disposables.clear();
    }
}
