package app.signalr2;

import y.b.l;
import y.b.q;
import y.b.s;

/**
 * Turns results into Payload emissions on the given emitter.
 */
public class ResultObserver<T> extends y.b.a0.a implements q<T>, s<T>, l<T> {
    public final y.b.d0.d<Payload<T>> emitter;

    public ResultObserver(y.b.d0.d<Payload<T>> dVar) {
        this.emitter = dVar;
    }

    @Override
    public void onError(Throwable th) {
        // Errors carry no data, only the throwable and its message.
        this.emitter.b(new Payload<>(null, th, th.getMessage()));
    }

    @Override
    public void onSuccess(T t) {
        b(t);
    }

    @Override
    public void b(T t) {
        throw null;
    }

    /**
     * Completion without a value emits nothing.
     */
    @Override
    public void onComplete() {
    }
}
