/*
 * Reacts to a completion signal from the payment screen by requesting plans from the session
 * holder. The result goes to a success callback, and that callback's subscription is tied to the
 * screen's disposables.
 */
package app.signup;

import app.functional.ValueConsumer;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

/**
 * On a Unit signal, reloads the session and plans through sessionHolder and hands the result to
 * PaymentSuccessCallback.
 */
public final class BookingCompletionObserver implements ValueConsumer {
    public final PaymentActivity bookingActivity;

    @Override
    public final void accept(Object obj) {
        PaymentActivity this_ = this.bookingActivity;
        Unit it = (Unit) obj;
        CompositeDisposable disposables = this_.disposables;
        Single single = this_.sessionHolder.getPlans();
        PaymentSuccessCallback callback = new PaymentSuccessCallback(this_, this_);
        // The callback is both the subscriber and a Disposable. Adding it to the screen's
        // CompositeDisposable means clearing that container cancels a plan request that is still
        // pending.
        single.subscribe(callback);
        disposables.add(callback);
    }

    public BookingCompletionObserver(PaymentActivity bookingActivity) {
        super();
        this.bookingActivity = bookingActivity;
    }
}
