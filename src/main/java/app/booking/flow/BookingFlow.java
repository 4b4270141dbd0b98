package app.booking.flow;

import io.reactivex.Observable;

import y.b.d0.d;

/**
 * A wizard-style booking flow. In BaseBookingFlow, getContext() works only after start() has run.
 */
public interface BookingFlow<TContext> {
    void cancel();

    TContext getContext();

    d<Integer> getContinueButtonText();

    Observable<String> getCurrentStateText();

    d<Integer> getProgress();

    d<Integer> getTitle();

    void next();

    void finish();

    void previous();

    boolean isCancellable();

    void start();

    boolean isFinished();

    boolean isPreviousEnabled();

    boolean isNextEnabled();

    boolean isContextComplete();
}
