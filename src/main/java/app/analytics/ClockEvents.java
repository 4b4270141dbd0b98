package app.analytics;

/**
 * Every setter returns the builder so calls can be chained.
 * Clock event properties; methods return this type, so calls can be chained.
 */
public interface ClockEvents extends EventBuilder {
    ClockEvents setParticipants(boolean z2, int i);

    ClockEvents setVideoEnabled(boolean z2);

    ClockEvents setVideoQuality(boolean z2, int i, boolean z3);

    ClockEvents start(String eventName);
}
