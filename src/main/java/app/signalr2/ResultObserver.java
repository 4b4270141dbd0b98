/*
 * Lets one observer serve Observable, Single and Maybe sources; a Single or Maybe success goes
 * through onNext to emit.
 */
package app.signalr2;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;

/**
 * Turns results into Payload emissions on the given subject.
 */
public class ResultObserver<T> extends io.reactivex.observers.DisposableObserver<T> implements Observer<T>, SingleObserver<T>, MaybeObserver<T> {
    public final io.reactivex.subjects.Subject<Payload<T>> subject;

    public ResultObserver(io.reactivex.subjects.Subject<Payload<T>> dVar) {
        this.subject = dVar;
    }

    /**
     * Errors go out as an onNext Payload carrying the throwable and its message, which may be
     * null, so the subject is not terminated and keeps emitting.
     */
    @Override
    public void onError(Throwable th) {
        this.subject.onNext(new Payload<>(null, th, th.getMessage()));
    }

    @Override
    public void onSuccess(T t) {
        onNext(t);
    }

    @Override
    public void onNext(T t) {
        emit(t);
    }

    /**
     * Subclasses turn a result into their own emissions.
     */
    public void emit(Object o) {
        this.subject.onNext(new Payload<>((T) o, null, ""));
    }

    /**
     * Completion is not forwarded, leaving the subject open for later results.
     */
    @Override
    public void onComplete() {
    }
}
