// Small replacement of the old SignalR 2.x Java client (microsoft.aspnet.signalr.client), written from its callers.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;

/** The result of an operation that finishes later: done actions run once it has a result. */
public class SignalRFuture<V> {
    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean finished;
    private V result;
    private Throwable error;

    public SignalRFuture<V> done(Action<V> action) {
        boolean runNow;
        synchronized (this) {
            runNow = finished && error == null;
            if (!runNow) {
                doneActions.add(action);
            }
        }
        if (runNow) {
            runAction(action, result);
        }
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        Throwable failure;
        synchronized (this) {
            failure = error;
            if (failure == null) {
                errorCallbacks.add(callback);
            }
        }
        if (failure != null) {
            callback.onError(failure);
        }
        return this;
    }

    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            actions = new ArrayList<>(doneActions);
            doneActions.clear();
            errorCallbacks.clear();
        }
        for (Action<V> action : actions) {
            runAction(action, value);
        }
    }

    public void triggerError(Throwable failure) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            error = failure;
            callbacks = new ArrayList<>(errorCallbacks);
            errorCallbacks.clear();
            doneActions.clear();
        }
        for (ErrorCallback callback : callbacks) {
            callback.onError(failure);
        }
    }

    /**
     * Unlike the library's SignalRFuture, which implements java.util.concurrent.Future, this stub
     * has no get or cancel, so a caller cannot block for the result or cancel the operation; it
     * can only poll isDone or add callbacks.
     */
    public synchronized boolean isDone() {
        return finished;
    }

    private void runAction(Action<V> action, V value) {
        try {
            action.run(value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
