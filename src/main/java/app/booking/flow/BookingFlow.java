/*
 * The contract a booking wizard offers its screen: navigation commands, the shared context,
 * subjects carrying resource ids for the title, button text and progress, and streams that say
 * when previous, next and finish are enabled.
 */
package app.booking.flow;

import io.reactivex.Observable;

import io.reactivex.subjects.Subject;

public interface BookingFlow<TContext> {
    void cancel();

    TContext getContext();

    Subject<Integer> getContinueButtonText();

    Observable<String> getCurrentStateText();

    Subject<Integer> getProgress();

    Subject<Integer> getTitle();

    void next();

    void finish();

    void previous();

    boolean isCancellable();

    void start();

    boolean isFinished();

    boolean isPreviousEnabled();

    boolean isNextEnabled();

    boolean isContextComplete();

    Observable<Boolean> previousEnabledUpdates();

    Observable<Boolean> nextEnabledUpdates();

    Observable<Boolean> finishEnabledUpdates();
}
