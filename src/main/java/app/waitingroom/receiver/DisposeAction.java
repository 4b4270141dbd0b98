package app.waitingroom.receiver;

import y.b.y.a;

public final class DisposeAction implements a {
    public final ReceiverDependencies dependencies;

    public DisposeAction(ReceiverDependencies receiverDependencies) {
        this.dependencies = receiverDependencies;
    }

    /**
     * Takes no arguments and acts only on the shared disposables container.
     */
    @Override
    public final void run() {
        this.dependencies.disposables.d();
    }
}
