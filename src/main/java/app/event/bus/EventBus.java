/*
 * Process-wide event bus built on one shared PublishSubject: publish pushes an event to current
 * subscribers, and listen or listenThrottling return streams filtered to one event class.
 */
package app.event.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    public final PublishSubject subject = PublishSubject.create();

    /**
     * A PublishSubject replays nothing, so a subscriber sees only events published after it
     * subscribes; ofType also passes subclasses of eventType.
     */
    public <T> Observable<T> listen(Class<T> eventType) {
        String message = "listen() called with: eventType = [" + eventType + "]";
        return subject.ofType(eventType);
    }

    public <T> Observable<T> listenThrottling(Class<T> eventType, long throttleWindowMillis) {
        String message = "listenThrottling() called with: eventType = [" + eventType + "], throttleWindowMillis = [" + throttleWindowMillis + "]";
        // throttleFirst passes the first event and then drops the rest for the window; with 500
        // ms, events at 0, 200 and 600 ms deliver 0 and 600.
        return subject.ofType(eventType).throttleFirst(throttleWindowMillis, TimeUnit.MILLISECONDS);
    }

    public void publish(Object event) {
        String message = "publish() called with: event = [" + event + "]";
        subject.onNext(event);
    }
}
