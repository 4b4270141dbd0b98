package app.waitingroom.receiver;

import y.b.y.d;

public final class ErrorConsumer implements d<Throwable> {
    public final ReceiverDependencies dependencies;

    public ErrorConsumer(ReceiverDependencies receiverDependencies) {
        this.dependencies = receiverDependencies;
    }

    /**
     * The throwable is ignored, and the disposables get the same call DisposeAction.run() makes.
     */
    @Override
    public final void accept(Throwable throwable) {
        this.dependencies.disposables.d();
    }
}
